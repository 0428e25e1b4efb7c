/*
 * Supplies the first and last items of the spot filter row as function objects that render through
 * composeOn, reading the search screen's states handed in untyped.
 */
package screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import navigation.composeOn

/**
 * First chip of the spot filter row: "all", selected while no filter is on; a tap clears the
 * nearby and open-now toggles and the category.
 */
class LeadingRowItem(
    private val isSearching: MutableState<*>,
    private val nearbyOnly: MutableState<*>,
    private val openNowOnly: MutableState<*>,
    private val selectedCategory: MutableState<*>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The scope and changed arguments are not passed on; the content reads only the captured
     * states.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeOn(composer) { Content() }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        // Compares with true, so a null or non-Boolean toggle counts as off; any non-null category
        // counts as a filter.
        val noFilter = nearbyOnly.value != true && openNowOnly.value != true && selectedCategory.value == null
        // Disabled while a search runs. The writes in onClick need the casts because the states
        // arrive star-projected.
        FilterChip(
            selected = noFilter,
            onClick = {
                (nearbyOnly as MutableState<Any?>).value = false
                (openNowOnly as MutableState<Any?>).value = false
                (selectedCategory as MutableState<Any?>).value = null
            },
            label = { Text(stringResource(com.zalbetec.app.R.string.filter_latest)) },
            enabled = isSearching.value != true,
        )
    }
}

/** Last item of the filter row: a small progress indicator while a search runs. */
class SearchProgressItem(
    private val isSearching: MutableState<*>,
    private val nearbyOnly: MutableState<*>,
    private val openNowOnly: MutableState<*>,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeOn(composer) { Content() }

    @Composable
    private fun Content() {
        // Shows only when the flag is exactly true; otherwise the item emits nothing.
        if (isSearching.value == true) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
    }
}
