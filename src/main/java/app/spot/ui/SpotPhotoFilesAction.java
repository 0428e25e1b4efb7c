package app.spot.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.zalbetec.app.data.SpotPhotoEntity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The four-argument constructor serves variants 0 and 1. Any other value given to it reaches the
 * default case and fails the cast to CoroutineScope. The three-argument constructor always sets variant 2.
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
                                CoroutineScope coroutineScope,
                                PagerState scrollState) {
        this.variant = 2;
        this.target = coroutineScope;
        this.state = scrollState;
        this.count = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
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
                List list = SpotDetailScreenKt.getDurationOptions();
                // Maps each SpotPhotoEntity to a File of its filePath, keeping list order, and
                // pairs the files with count. An empty list yields an empty file list.
                Iterable iterable = (Iterable) ((MutableState) obj).getValue();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(new File(((SpotPhotoEntity) it.next()).getFilePath()));
                }
                ((MutableState) obj2).setValue(new Pair(arrayList, Integer.valueOf(i)));
                return unit;
            default:
                BuildersKt.launch((CoroutineScope) obj,
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        (Function2) (s, c) -> ((PagerState) obj2).scrollToPage(i, 0f, (Continuation) c));
                return unit;
        }
    }
}
