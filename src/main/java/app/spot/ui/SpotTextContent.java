/*
 * Renders one string as a Material text composable. It works as a Compose content lambda that
 * receives a Composer and an integer of change flags. Text and variant are fixed when the instance
 * is built, and each call either draws or skips. Only the variant 5 branch does a resource lookup,
 * wrapped in its own replace group.
 */
package app.spot.ui;

import androidx.compose.material3.Material3Adapters;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose.ComposeAdapters;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import com.zalbetec.app.R;
import kotlin.Unit;

/**
 * Shows text through Material3Adapters.text. Only variant 5 behaves differently, because it may swap in the
 * unknown resource string. Variants 0 to 4, 6 to 11 and any other value render text unchanged with
 * identical arguments.
 */
public final class SpotTextContent implements Function2 {
    /**
     * Chosen once in the constructor and only used to select a switch branch.
     */
    public final int variant;
    /**
     * Passed straight to Material3Adapters.text in every branch except 5, where blank text is
     * swapped first.
     */
    public final String text;

    /**
     * The text comes first and the variant second, the reverse of the field order.
     */
    public SpotTextContent(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    /**
     * In every case, if the low two bits of the second argument equal 2 and the composer is skipping,
     * skipToGroupEnd() runs and no text is drawn. Otherwise Material3Adapters.text gets the text and the composer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // There are thirteen branches, cases 0 to 11 plus default, and each holds its own copy of
        // the text call. A change meant for all variants has to be repeated in every one.
        switch (this.variant) {
            case 0:
                // obj must be a Composer and obj2 a Number. Other types make these casts throw.
                Composer it = (Composer) obj;
                // Example: flags 6 give 6 & 3 = 2, so the branch may skip. Flags 7 give 3 and
                // always draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it).getSkipping()) {
                    String str = this.text;
                    // Only the string and the composer vary between branches. Every other argument
                    // is a null or zero placeholder, the same everywhere.
                    Material3Adapters.text(str,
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
                    ((ComposerImpl) it).skipToGroupEnd();
                }
                // Unit.INSTANCE fills the Object return that Function2 requires. No branch returns
                // anything else.
                return Unit.INSTANCE;
            case 1:
                // Behaves exactly as case 0. An edit here affects only variant 1.
                Composer it2 = (Composer) obj;
                // Flags 0 give 0 & 3 = 0, not 2, so the text is drawn even while the composer
                // reports skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it2).getSkipping()) {
                    String str2 = this.text;
                    Material3Adapters.text(str2,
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
                    ((ComposerImpl) it2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same body as case 0, applied to variant 2.
            case 2:
                Composer it3 = (Composer) obj;
                // Because of the short-circuit ||, getSkipping() is called only when the masked
                // flags equal 2. Flags 1 give 1 and draw without asking.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it3).getSkipping()) {
                    String str3 = this.text;
                    Material3Adapters.text(str3,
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
                    ((ComposerImpl) it3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same body as case 0, applied to variant 3.
            case 3:
                Composer it4 = (Composer) obj;
                // The ComposerImpl cast in this test is reached only when flags & 3 equals 2. A
                // composer of another type passes through untouched in every other case.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it4).getSkipping()) {
                    String str4 = this.text;
                    Material3Adapters.text(str4,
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
                    ((ComposerImpl) it4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same body as case 0, applied to variant 4.
            case 4:
                Composer it5 = (Composer) obj;
                // Example: flags 10 give 10 & 3 = 2. A skipping composer then ends the group and
                // keeps what it drew before.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it5).getSkipping()) {
                    String str5 = this.text;
                    Material3Adapters.text(str5,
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
                    ((ComposerImpl) it5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                // The only branch with extra work: a blank check and a possible resource lookup
                // before drawing.
                Composer it6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it6).getSkipping()) {
                    ((ComposerImpl) it6).startReplaceGroup(1062327985);
                    // This read sits inside the replace group opened just above. The group
                    // brackets the conditional stringResource call, so the composer sees one group
                    // whether or not the lookup runs. The start and end calls must stay paired.
                    String str6 = this.text;
                    // When the text is blank, the R.string.unknown string is shown in its
                    // place; otherwise the text is shown as given.
                    if (StringsKt.isBlank(str6)) {
                        // Example: "  " and "" are blank and are replaced by the unknown string. "
                        // a " is not blank and is shown as given, spaces included.
                        str6 = ComposeAdapters.stringResource(it6, R.string.unknown);
                    }
                    ((ComposerImpl) it6).endReplaceGroup();
                    // str6 holds the caller's text unless that text was blank, in which case it
                    // holds the resource string.
                    Material3Adapters.text(str6,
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
                    ((ComposerImpl) it6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // From here through case 11 and default, the branches again match case 0 exactly.
            case 6:
                Composer it7 = (Composer) obj;
                // Flags 14 give 14 & 3 = 2 and may skip. Flags 15 give 3 and draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it7).getSkipping()) {
                    String str7 = this.text;
                    Material3Adapters.text(str7,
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
                    ((ComposerImpl) it7).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer it8 = (Composer) obj;
                // Flags 4 give 4 & 3 = 0, so variant 7 draws regardless of the skipping state.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it8).getSkipping()) {
                    String str8 = this.text;
                    // The text field is final, so every draw in this branch shows the string given
                    // to the constructor.
                    Material3Adapters.text(str8,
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
                    ((ComposerImpl) it8).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same body as case 0, applied to variant 8.
            case 8:
                Composer it9 = (Composer) obj;
                // Flags 18 give 18 & 3 = 2, and the skip then depends only on getSkipping().
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it9).getSkipping()) {
                    String str9 = this.text;
                    Material3Adapters.text(str9,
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
                    ((ComposerImpl) it9).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same body as case 0, applied to variant 9.
            case 9:
                Composer it10 = (Composer) obj;
                // Only the two lowest bits of obj2 are tested. Higher bits, as in 34 & 3 = 2, do
                // not change the outcome.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it10).getSkipping()) {
                    String str10 = this.text;
                    Material3Adapters.text(str10,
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
                    ((ComposerImpl) it10).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same body as case 0, applied to variant 10.
            case 10:
                Composer it11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it11).getSkipping()) {
                    String str11 = this.text;
                    Material3Adapters.text(str11,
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
                    ((ComposerImpl) it11).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same body as case 0, applied to variant 11, the last numbered case.
            case 11:
                Composer it12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it12).getSkipping()) {
                    String str12 = this.text;
                    Material3Adapters.text(str12,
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
                    ((ComposerImpl) it12).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any variant below 0 or above 11, such as -1 or 12, lands here and renders like case
            // 0.
            default:
                Composer it13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it13).getSkipping()) {
                    String str13 = this.text;
                    Material3Adapters.text(str13,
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
                    ((ComposerImpl) it13).skipToGroupEnd();
                }
                // As in every other branch, Unit is returned whether the text was drawn or
                // skipped.
                return Unit.INSTANCE;
        }
    }
}
