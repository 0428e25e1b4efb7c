/*
 * Composable slot lambdas whose variant picks one of eight bodies. Variants 0, 2, 4, 5 and 7 draw
 * a Material3 IconButton with content as its onClick and a fixed icon lambda inside. Variants 1,
 * 3, 6 and the default draw a top app bar through Material3Adapters.topAppBar and put a remembered
 * ComposeSlotContent with the same content in its third argument: 1 nests 0, 3 nests 2, 6 nests 5,
 * and the default nests 7. A tap on the bar's button therefore always runs the content given to
 * the outer bar.
 */
package app.spot.ui;

import androidx.compose.material3.Material3Adapters;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotContent implements Function2 {
    public final int variant;
    public final Function0 content;

    public ComposeSlotContent(Function0 content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case repeats the same skip check before drawing, so a change to it must be made in
        // all eight.
        switch (variant) {
            case 0: {
                Composer composer = (Composer)composerArg;
                // When the low two bits of the changed int equal 2 and the composer is skipping,
                // the whole group is skipped and nothing is emitted; for example changed 6 gives 6
                // & 3 = 2 and may skip, while changed 1 gives 1 and always draws.
                if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    // content goes to IconButton as its first argument, with dialogComposable2 as the
                    // composable.
                    IconButtonKt.IconButton(content, null, false, null, null, (Function2) DialogComposables.dialogComposable2, composer,
                            196608, 30);
                }
                return Unit.INSTANCE;
            }

            // Variant 1 heads the bar with dialogComposable1 and nests variant 0, so its button
            // shows dialogComposable2.
            case 1: {
                Composer composer = (Composer)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    // The inner variant 0 is wrapped through rememberComposableLambda together with a constant.
                    // Each wrapper case passes a different constant.
                    Material3Adapters.topAppBar((Function2) DialogComposables.dialogComposable1, null, (Function2) ComposableLambdaKt.rememberComposableLambda(531831782, true, new ComposeSlotContent(content, 0), composer, 54), null, 0.0f, null, null, composer, 0x186, 0xFA);
                }
                return Unit.INSTANCE;
            }

            // Same as variant 0 except the icon inside the button is MainComposables.lambda2;
            // variant 3 nests it.
            case 2: {
                Composer composer = (Composer)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    IconButtonKt.IconButton(content, null, false, null, null, (Function2) MainComposables.lambda2, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }

            // Variant 3 heads the bar with MainComposables.lambda1 and nests variant 2 with the
            // same content.
            case 3: {
                Composer composer = (Composer)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    Material3Adapters.topAppBar((Function2) MainComposables.lambda1, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1191230149, true, new ComposeSlotContent(content, 2), composer, 54), null, 0.0f, null, null, composer, 0x186, 0xFA);
                }
                return Unit.INSTANCE;
            }

            // Icon button whose inside is SettingsComposables.lambda7.
            case 4: {
                Composer composer = (Composer)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    IconButtonKt.IconButton(content, null, false, null, null, (Function2) SettingsComposables.lambda7, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }

            // Variant 5 is the button that variant 6 nests, drawing SettingsComposables.lambda2.
            case 5: {
                Composer composer = (Composer)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    IconButtonKt.IconButton(content, null, false, null, null, (Function2) SettingsComposables.lambda2, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }

            // Variant 6 heads the bar with SettingsComposables.lambda1 and nests variant 5.
            case 6: {
                Composer composer = (Composer)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    Material3Adapters.topAppBar((Function2) SettingsComposables.lambda1, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-93433869, true, new ComposeSlotContent(content, 5), composer, 54), null, 0.0f, null, null, composer, 0x186, 0xFA);
                }
                return Unit.INSTANCE;
            }

            // Variant 7 is the button the default case nests, drawing SettingsComposables.lambda5.
            case 7: {
                Composer composer = (Composer)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    IconButtonKt.IconButton(content, null, false, null, null, (Function2) SettingsComposables.lambda5, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }

            // Any value not matched above, such as 8 or -1, lands here and draws a bar headed by
            // SettingsComposables.lambda4 with variant 7 nested.
            default: {
                Composer composer = (Composer)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    Material3Adapters.topAppBar((Function2) SettingsComposables.lambda4, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-430916740, true, new ComposeSlotContent(content, 7), composer, 54), null, 0.0f, null, null, composer, 0x186, 0xFA);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
