package app.spot.ui;

import A5.o_2;
import M5.Function0;
import P.MutableState;
import com.zalbetec.app.data.SpotPhotoEntity;
import W5.BuildersKt;
import scroll.ScrollToIndexJob;
import z5.Pair;
import z5.Unit;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The four-argument constructor serves variants 0 and 1. Any other value given to it reaches the
 * default case and fails the cast to b6.c_2. The three-argument constructor always sets variant 2.
 */
public final class SpotPhotoFilesAction implements Function0 {
    public final int variant;
    public final int count;
    public final Object target;
    public final Object state;

    public SpotPhotoFilesAction(int i,
                                MutableState mutableState,
                                MutableState mutableState2,
                                int i2) {
        this.variant = i2;
        this.count = i;
        this.target = mutableState;
        this.state = mutableState2;
    }

    public SpotPhotoFilesAction(int i,
                                b6.c_2 coroutineScope,
                                z.d_2 scrollState) {
        this.variant = 2;
        this.target = coroutineScope;
        this.state = scrollState;
        this.count = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        Object obj = this.target;
        int i = this.count;
        Object obj2 = this.state;
        switch (this.variant) {
            case 0:
                // Sets target to true, then stores count as text, so 3 becomes "3".
                SpotDetailScreenKt.setBooleanState((MutableState) obj, true);
                ((MutableState) obj2).setValue(String.valueOf(i));
                return unit;
            case 1:
                List list = SpotDetailScreenKt.durationOptions;
                // Maps each SpotPhotoEntity to a File of its filePath, keeping list order, and
                // pairs the files with count. An empty list yields an empty file list.
                Iterable iterable = (Iterable) ((MutableState) obj).getValue();
                ArrayList arrayList = new ArrayList(o_2.g0(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(new File(((SpotPhotoEntity) it.next()).filePath));
                }
                ((MutableState) obj2).setValue(new Pair(arrayList, Integer.valueOf(i)));
                return unit;
            default:
                BuildersKt.x((b6.c_2) obj,
                        null,
                        null,
                        new ScrollToIndexJob((z.d_2) obj2, i, null),
                        3);
                return unit;
        }
    }
}
