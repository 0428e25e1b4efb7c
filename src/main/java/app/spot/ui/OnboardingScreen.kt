/*
 * Shows the first-run guide as a three-page horizontal pager, with a Skip row on top and a
 * navigation row below. The remembered page list drives both the pager's page count and which
 * bottom button appears. The pager state's currentPage decides whether Back is enabled and whether
 * Next or Done is shown. Page moves run as coroutines on a composition-bound scope, while Skip and
 * Done hand the view model and onDone to ViewModelLaunchAction.
 */
package app.spot.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.location.MainViewModel
import com.zalbetec.app.R
import kotlinx.coroutines.launch

/**
 * The first-run pager: one OnboardPage per page (icon, title, text), Back / Next, Skip, and on the last
 * page Done. Skip and Done mark onboarding as completed (ViewModelLaunchAction) and call [onDone].
 */
@Composable
fun OnboardingScreen(viewModel: MainViewModel, onDone: () -> Unit) {
    // Remembered, so the list and its picture bodies are built once and survive recomposition.
    val pages = remember {
        listOf(
            OnboardPage(R.string.onboarding_title_1, R.string.onboarding_body_1, OnboardingComposables.pagePicture1),
            OnboardPage(R.string.onboarding_title_2, R.string.onboarding_body_2, OnboardingComposables.pagePicture2),
            OnboardPage(R.string.onboarding_title_3, R.string.onboarding_body_3, OnboardingComposables.pagePicture3),
        )
    }
    // The count lambda reads pages.size, which is 3 here, so the page count follows the list.
    val pagerState = rememberPagerState { pages.size }
    // Coroutines launched on this scope are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // Skip passes tag 0 and Done passes tag 1. The cast throws if
                // ViewModelLaunchAction is not a no-argument function.
                TextButton(onClick = ViewModelLaunchAction(viewModel, onDone, 0) as () -> Unit) {
                    Text(stringResource(R.string.onboarding_skip))
                }
            }
            // weight(1f) gives the pager all the height left between the two rows.
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { index ->
                val page = pages[index]
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The picture body is called directly, with the current composer and 0 as its
                    // changed flags.
                    page.icon.invoke(currentComposer, 0)
                    Text(stringResource(page.titleRes), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
                    Text(stringResource(page.bodyRes), style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
                }
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // Back is disabled on page 0, so it never asks for a page before the first.
                TextButton(onClick = { scope.launch { pagerState.pagerPrevious() } }, enabled = pagerState.currentPage > 0) {
                    Text(stringResource(R.string.onboarding_back))
                }
                // With 3 pages, pages 0 and 1 show Next and page 2 shows Done.
                if (pagerState.currentPage < pages.size - 1) {
                    Button(onClick = { scope.launch { pagerState.pagerNext() } }) {
                        Text(stringResource(R.string.onboarding_next))
                    }
                } else {
                    Button(onClick = ViewModelLaunchAction(viewModel, onDone, 1) as () -> Unit) {
                        Text(stringResource(R.string.onboarding_done))
                    }
                }
            }
        }
    }
}
