/*
 * Groups three small photo-screen actions behind one Function0. The actions share two Object
 * fields whose real types depend on variant: set a flag and a count text, turn a photo list into
 * files with a start index, or scroll a pager to a page.
 */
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

/**
 * The four-argument constructor serves variants 0 and 1. Any other value given to it reaches the
 * default case and fails the cast to CoroutineScope. The three-argument constructor always sets
 * variant 2.
 */
public final class SpotPhotoFilesAction implements Function0 {
    public final int variant;
    /**
     * Used as a number for variants 0 and 1, and as the target page for variant 2.
     */
    public final int count;
    /**
     * Holds a MutableState for variants 0 and 1 and a CoroutineScope for variant 2. invoke casts
     * it to match.
     */
    public final Object target;
    /**
     * Holds a MutableState for variants 0 and 1 and a PagerState for variant 2.
     */
    public final Object state;

    public SpotPhotoFilesAction(int count,
                                MutableState target,
                                MutableState state,
                                int variant) {
        this.variant = variant;
        this.count = count;
        this.target = target;
        this.state = state;
    }

    /**
     * page is stored in count, so the same field doubles as the scroll target.
     */
    public SpotPhotoFilesAction(int page,
                                CoroutineScope coroutineScope,
                                PagerState pagerState) {
        this.variant = 2;
        this.target = coroutineScope;
        this.state = pagerState;
        this.count = page;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        int count = this.count;
        Object state = this.state;
        switch (this.variant) {
            case 0:
                // Variant 0 sets target to true and stores count in state as text. Example: count
                // 3 stores "3".
                SpotDetailScreenKt.setBooleanState((MutableState) target, true);
                ((MutableState) state).setValue(String.valueOf(count));
                return unit;
            case 1:
                Iterable photos = (Iterable) ((MutableState) target).getValue();
                // collectionSizeOrDefault returns the size when photos is a Collection and 10
                // otherwise. The value only sets the initial capacity.
                ArrayList files = new ArrayList(CollectionsKt.collectionSizeOrDefault(photos, 10));
                Iterator iterator = photos.iterator();
                while (iterator.hasNext()) {
                    files.add(new File(((SpotPhotoEntity) iterator.next()).getFilePath()));
                }
                ((MutableState) state).setValue(new Pair(files, Integer.valueOf(count)));
                return unit;
            default:
                // scrollToPage suspends, so it runs inside a launched coroutine. It jumps to page
                // count with offset 0 and does not animate.
                BuildersKt.launch((CoroutineScope) target,
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        (Function2) (scope, continuation) -> ((PagerState) state).scrollToPage(count, 0f, (Continuation) continuation));
                return unit;
        }
    }
}
