package app.spot.ui;

import M5.Function2;
import P.Composer;
import P.ComposerImpl;
import com.zalbetec.app.R;
import com.zalbetec.app.data.SavedSpotEntity;
import o0.ImageVector;
import z5.Unit;

/**
 * Draws the favorite icon for one SavedSpotEntity. Case 0 and any other variant value differ only
 * in the tint used when the spot is not a favorite (field q versus s) and in their X keys.
 */
public final class SavedSpotTitleContent implements Function2 {
    public final int variant;
    public final SavedSpotEntity entity;

    public SavedSpotTitleContent(SavedSpotEntity entity, int i) {
        this.variant = i;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer it = (Composer) obj;
                // When the low two bits of the second argument equal 2 and C() returns true,
                // nothing is drawn and Q() is called instead.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it).C()) {
                    boolean isFavorite = this.entity.isFavorite;
                    ImageVector imageVector = isFavorite ? n3.e_2.J() : l6.b_2.v();
                    String p0 = O5.a_2.p0(it, R.string.favorite_title);
                    long tint;
                    // Each branch opens X with its own key and closes with q(false), so the calls
                    // stay paired whichever branch runs.
                    if (isFavorite) {
                        ((ComposerImpl) it).X(-531853839);
                        tint = ((M.c0_2) ((ComposerImpl) it).l(M.e0_2.a)).a;
                        ((ComposerImpl) it).q(false);
                    } else {
                        ((ComposerImpl) it).X(-531743665);
                        tint = ((M.c0_2) ((ComposerImpl) it).l(M.e0_2.a)).q;
                        ((ComposerImpl) it).q(false);
                    }
                    M.W0_2.a(imageVector, p0, null, tint, it, 0, 4);
                } else {
                    ((ComposerImpl) it).Q();
                }
                return Unit.a;
            default:
                Composer it2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) it2).C()) {
                    boolean z = this.entity.isFavorite;
                    ImageVector imageVector2 = z ? n3.e_2.J() : l6.b_2.v();
                    String p02 = O5.a_2.p0(it2, R.string.favorite_title);
                    long r4;
                    if (z) {
                        ((ComposerImpl) it2).X(115015760);
                        r4 = ((M.c0_2) ((ComposerImpl) it2).l(M.e0_2.a)).a;
                        ((ComposerImpl) it2).q(false);
                    } else {
                        ((ComposerImpl) it2).X(115110279);
                        r4 = ((M.c0_2) ((ComposerImpl) it2).l(M.e0_2.a)).s;
                        ((ComposerImpl) it2).q(false);
                    }
                    M.W0_2.a(imageVector2, p02, null, r4, it2, 0, 4);
                } else {
                    ((ComposerImpl) it2).Q();
                }
                return Unit.a;
        }
    }
}
