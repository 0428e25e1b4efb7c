/*
 * Animates the pager one page back from its current page.
 */
package app.spot.ui

import androidx.compose.foundation.pager.PagerState

suspend fun PagerState.pagerPrevious() {
    animateScrollToPage(currentPage - 1)
}
