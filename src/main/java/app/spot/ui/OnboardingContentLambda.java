package app.spot.ui;

import M5.Function2;
import P.Composer;
import P.ComposerImpl;
import o0.ImageVector;
import z5.Unit;

/**
 * Function2 holding two composable bodies. kind 0 emits a text and any other value emits an icon.
 * archived picks which of the two variants each body shows.
 */
public final class OnboardingContentLambda implements Function2 {
    public final int kind;
    public final boolean archived;

    public OnboardingContentLambda(boolean z, int i) {
        this.kind = i;
        this.archived = z;
    }

    @Override // M5.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        boolean z = this.archived;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the second argument are
                // exactly 2 and C() is true; then Q() is called and nothing is emitted. Any other
                // bit pattern always runs the body.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.C()) {
                        composerImpl.Q();
                        return unit;
                    }
                }
                String text;
                // Each branch opens its own group with a distinct key through X and closes it with
                // q(false). Keep each X paired with its q(false) so both branches leave the
                // composer balanced.
                if (z) {
                    ComposerImpl textComposer = (ComposerImpl) composer;
                    textComposer.X(30176797);
                    // archived selects this string resource; otherwise the one in the else branch
                    // is used.
                    text = O5.a_2.p0(textComposer, 2131624251);
                    textComposer.q(false);
                } else {
                    ComposerImpl textComposer = (ComposerImpl) composer;
                    textComposer.X(30291869);
                    text = O5.a_2.p0(textComposer, 2131623949);
                    textComposer.q(false);
                }
                // Only the text and the composer vary here; every other argument is passed as
                // null, zero or false.
                M.v2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.C()) {
                        composerImpl2.Q();
                        return unit;
                    }
                }
                ImageVector imageVector;
                // archived selects the unarchive icon here and the archive icon in the else
                // branch.
                if (z) {
                    // Each icon is built on first use and kept in its static field, so later calls
                    // skip the path building.
                    imageVector = G3.a_2.d;
                    // Build the rounded unarchive icon once and cache it.
                    if (imageVector == null) {
                        // All path coordinates below fall inside the 24 by 24 space set here.
                        o0.e_2 builder = new o0.e_2("Rounded.Unarchive", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int vectorDefault = o0.G_2.a;
                        colorspace.P_2 fill = new colorspace.P_2(i0.u_2.b);
                        P.R0_2 path = new P.R0_2(1);
                        path.h(20.55F, 5.22F);
                        path.g(-1.39F, -1.68F);
                        path.b(18.88F, 3.21F, 18.47F, 3.0F, 18.0F, 3.0F);
                        path.f(6.0F, 3.0F);
                        path.c(-0.47F, 0.0F, -0.88F, 0.21F, -1.15F, 0.55F);
                        path.f(3.46F, 5.22F);
                        path.b(3.17F, 5.57F, 3.0F, 6.01F, 3.0F, 6.5F);
                        path.f(3.0F, 19.0F);
                        path.c(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        path.e(14.0F);
                        path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.f(21.0F, 6.5F);
                        path.c(0.0F, -0.49F, -0.17F, -0.93F, -0.45F, -1.28F);
                        path.a();
                        // The outer outline repeats the archive icon's with small rounding
                        // differences. The inner shape starting here is where the two icons
                        // differ.
                        path.h(12.35F, 9.85F);
                        path.f(17.5F, 15.0F);
                        path.f(14.0F, 15.0F);
                        path.l(2.0F);
                        path.e(-4.0F);
                        path.l(-2.0F);
                        path.f(6.5F, 15.0F);
                        path.g(5.15F, -5.15F);
                        path.c(0.19F, -0.19F, 0.51F, -0.19F, 0.7F, 0.0F);
                        path.a();
                        path.h(5.12F, 5.0F);
                        path.g(0.82F, -1.0F);
                        path.e(12.0F);
                        path.g(0.93F, 1.0F);
                        path.f(5.12F, 5.0F);
                        path.a();
                        o0.e_2.a(builder, path.a, fill);
                        imageVector = builder.b();
                        G3.a_2.d = imageVector;
                    }
                } else {
                    imageVector = s0.c_2.b;
                    // Build the rounded archive icon once and cache it.
                    if (imageVector == null) {
                        o0.e_2 builder = new o0.e_2("Rounded.Archive", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int vectorDefault = o0.G_2.a;
                        colorspace.P_2 fill = new colorspace.P_2(i0.u_2.b);
                        P.R0_2 path = new P.R0_2(1);
                        path.h(20.54F, 5.23F);
                        path.g(-1.39F, -1.68F);
                        path.b(18.88F, 3.21F, 18.47F, 3.0F, 18.0F, 3.0F);
                        path.f(6.0F, 3.0F);
                        path.c(-0.47F, 0.0F, -0.88F, 0.21F, -1.16F, 0.55F);
                        path.f(3.46F, 5.23F);
                        path.b(3.17F, 5.57F, 3.0F, 6.02F, 3.0F, 6.5F);
                        path.f(3.0F, 19.0F);
                        path.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.e(14.0F);
                        path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.f(21.0F, 6.5F);
                        path.c(0.0F, -0.48F, -0.17F, -0.93F, -0.46F, -1.27F);
                        path.a();
                        // The inner shape starting here is the part that differs from the
                        // unarchive icon.
                        path.h(11.65F, 17.15F);
                        path.f(6.5F, 12.0F);
                        path.f(10.0F, 12.0F);
                        path.l(-2.0F);
                        path.e(4.0F);
                        path.l(2.0F);
                        path.e(3.5F);
                        path.g(-5.15F, 5.15F);
                        path.c(-0.19F, 0.19F, -0.51F, 0.19F, -0.7F, 0.0F);
                        path.a();
                        path.h(5.12F, 5.0F);
                        path.g(0.81F, -1.0F);
                        path.e(12.0F);
                        path.g(0.94F, 1.0F);
                        path.f(5.12F, 5.0F);
                        path.a();
                        o0.e_2.a(builder, path.a, fill);
                        imageVector = builder.b();
                        s0.c_2.b = imageVector;
                    }
                }
                // The icon is drawn with a null second argument, so no content description is
                // passed.
                M.W0_2.a(imageVector, null, null, 0L, composer2, 48, 12);
                return unit;
        }
    }
}
