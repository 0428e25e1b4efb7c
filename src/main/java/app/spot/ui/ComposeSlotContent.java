package app.spot.ui;

import M.D1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Slot content for dialog, main and settings screens, chosen by variant. Cases nest in pairs: 1
 * wraps 0, 3 wraps 2, 6 wraps 5, and the default wraps 7, each building the inner one with the
 * same content. No other variant here builds variant 4. Renumbering a case breaks these links.
 */
public final class ComposeSlotContent implements Function2 {
    public final int variant;
    public final Function0 content;

    public ComposeSlotContent(Function0 function0, int i) {
        this.variant = i;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer)obj;
                // Every case uses the same skip rule: low two flag bits equal to 2 plus a skipping
                // composer means nothing changed, so the group is skipped.
                if ((((Number)obj2).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    // content goes to D1_2.e as its first argument, with dialogComposable2 as the
                    // composable.
                    D1_2.e(content, null, false, null, null, DialogComposables.dialogComposable2, composer,
                            196608, 30);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer)obj;
                if ((((Number)obj2).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    // The inner variant 0 is wrapped through X.f_2.b together with a constant.
                    // Each wrapper case passes a different constant.
                    M.y_2.b(DialogComposables.dialogComposable1, null, X.f_2.b(531831782, new ComposeSlotContent(content, 0), composer), null, 0.0f, null, null, composer, 0x186, 0xFA);
                }
                return Unit.INSTANCE;
            }

            case 2: {
                Composer composer = (Composer)obj;
                if ((((Number)obj2).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    D1_2.e(content, null, false, null, null, MainComposables.composable2, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }

            case 3: {
                Composer composer = (Composer)obj;
                if ((((Number)obj2).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    M.y_2.b(MainComposables.composable1, null, X.f_2.b(-1191230149, new ComposeSlotContent(content, 2), composer), null, 0.0f, null, null, composer, 0x186, 0xFA);
                }
                return Unit.INSTANCE;
            }

            case 4: {
                Composer composer = (Composer)obj;
                if ((((Number)obj2).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    D1_2.e(content, null, false, null, null, SettingsComposables.settingsComposable7, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }

            case 5: {
                Composer composer = (Composer)obj;
                if ((((Number)obj2).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    D1_2.e(content, null, false, null, null, SettingsComposables.settingsComposable2, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }

            case 6: {
                Composer composer = (Composer)obj;
                if ((((Number)obj2).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    M.y_2.b(SettingsComposables.settingsComposable1, null, X.f_2.b(-93433869, new ComposeSlotContent(content, 5), composer), null, 0.0f, null, null, composer, 0x186, 0xFA);
                }
                return Unit.INSTANCE;
            }

            case 7: {
                Composer composer = (Composer)obj;
                if ((((Number)obj2).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    D1_2.e(content, null, false, null, null, SettingsComposables.settingsComposable5, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }

            // Variant 8 and every other unmatched value, negatives included, end up here.
            default: {
                Composer composer = (Composer)obj;
                if ((((Number)obj2).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    M.y_2.b(SettingsComposables.settingsComposable4, null, X.f_2.b(-430916740, new ComposeSlotContent(content, 7), composer), null, 0.0f, null, null, composer, 0x186, 0xFA);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
