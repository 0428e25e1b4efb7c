package app.spot.ui;

import M.v2_2;
import M5.Function2;
import P.Composer;
import P.ComposerImpl;
import U5.f_2;
import com.zalbetec.app.R;
import z5.Unit;

/**
 * Shows text through v2_2.b. Only variant 5 behaves differently, because it may swap in the
 * unknown resource string. Variants 0 to 4, 6 to 11 and any other value render text unchanged with
 * identical arguments.
 */
public final class SpotTextContent implements Function2 {
    public final int variant;
    public final String text;

    public SpotTextContent(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    /**
     * In every case, if the low two bits of the second argument equal 2 and C() returns true, Q()
     * runs and no text is drawn. Otherwise v2_2.b gets the text and the composer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer it = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it).C()) {
                    String str = this.text;
                    // Only the text and the composer vary between cases. The zeros, nulls, false
                    // and the closing 131070 are the same everywhere, so keeping the cases alike
                    // means editing all thirteen calls.
                    v2_2.b(str,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            it,
                            0,
                            0,
                            131070);
                } else {
                    ((ComposerImpl) it).Q();
                }
                return Unit.a;
            case 1:
                Composer it2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it2).C()) {
                    String str2 = this.text;
                    v2_2.b(str2,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            it2,
                            0,
                            0,
                            131070);
                } else {
                    ((ComposerImpl) it2).Q();
                }
                return Unit.a;
            case 2:
                Composer it3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it3).C()) {
                    String str3 = this.text;
                    v2_2.b(str3,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            it3,
                            0,
                            0,
                            131070);
                } else {
                    ((ComposerImpl) it3).Q();
                }
                return Unit.a;
            case 3:
                Composer it4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it4).C()) {
                    String str4 = this.text;
                    v2_2.b(str4,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            it4,
                            0,
                            0,
                            131070);
                } else {
                    ((ComposerImpl) it4).Q();
                }
                return Unit.a;
            case 4:
                Composer it5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it5).C()) {
                    String str5 = this.text;
                    v2_2.b(str5,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            it5,
                            0,
                            0,
                            131070);
                } else {
                    ((ComposerImpl) it5).Q();
                }
                return Unit.a;
            case 5:
                Composer it6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it6).C()) {
                    ((ComposerImpl) it6).X(1062327985);
                    String str6 = this.text;
                    // When f_2.t0 accepts the text, the R.string.unknown string is shown in its
                    // place; otherwise the text is shown as given.
                    if (f_2.t0(str6)) {
                        str6 = O5.a_2.p0(it6, R.string.unknown);
                    }
                    ((ComposerImpl) it6).q(false);
                    // This is the same call as in the other cases, but str6 may hold the
                    // replacement string.
                    v2_2.b(str6,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            it6,
                            0,
                            0,
                            131070);
                } else {
                    ((ComposerImpl) it6).Q();
                }
                return Unit.a;
            case 6:
                Composer it7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it7).C()) {
                    String str7 = this.text;
                    v2_2.b(str7,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            it7,
                            0,
                            0,
                            131070);
                } else {
                    ((ComposerImpl) it7).Q();
                }
                return Unit.a;
            case 7:
                Composer it8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it8).C()) {
                    String str8 = this.text;
                    v2_2.b(str8,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            it8,
                            0,
                            0,
                            131070);
                } else {
                    ((ComposerImpl) it8).Q();
                }
                return Unit.a;
            case 8:
                Composer it9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it9).C()) {
                    String str9 = this.text;
                    v2_2.b(str9,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            it9,
                            0,
                            0,
                            131070);
                } else {
                    ((ComposerImpl) it9).Q();
                }
                return Unit.a;
            case 9:
                Composer it10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it10).C()) {
                    String str10 = this.text;
                    v2_2.b(str10,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            it10,
                            0,
                            0,
                            131070);
                } else {
                    ((ComposerImpl) it10).Q();
                }
                return Unit.a;
            case 10:
                Composer it11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it11).C()) {
                    String str11 = this.text;
                    v2_2.b(str11,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            it11,
                            0,
                            0,
                            131070);
                } else {
                    ((ComposerImpl) it11).Q();
                }
                return Unit.a;
            case 11:
                Composer it12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it12).C()) {
                    String str12 = this.text;
                    v2_2.b(str12,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            it12,
                            0,
                            0,
                            131070);
                } else {
                    ((ComposerImpl) it12).Q();
                }
                return Unit.a;
            default:
                Composer it13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it13).C()) {
                    String str13 = this.text;
                    v2_2.b(str13,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            it13,
                            0,
                            0,
                            131070);
                } else {
                    ((ComposerImpl) it13).Q();
                }
                return Unit.a;
        }
    }
}
