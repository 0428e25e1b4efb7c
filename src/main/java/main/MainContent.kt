package main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.spot.ui.OnboardingScreen
import app.theme.MapThemes
import app.ui2.DetailLoadEffect
import com.google.maps.android.compose.streetview.ScreenCallback
import com.zalbetec.app.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * MainActivity's content, in the app theme: the first-run onboarding until it is completed, then
 * the navigation graph, which starts on the spot list. A pending spot link (launch intent or
 * notification) opens that spot's detail once the graph is shown and onboarding is done.
 */
@Composable
fun MainContent(activity: MainActivity) {
    val viewModel = activity.viewModel
    val themeMode by viewModel.themeState.collectAsState()
    MapThemes.ApplyMapTheme(themeMode) {
        val navController = rememberNavController()
        val context = LocalContext.current
        // The legal page the settings route shows (null: none).
        val legalDoc = remember { mutableStateOf<String?>(null) }
        // Remembered: a new builder would make NavHost build and set a new graph, which resets the
        // back stack to the start route.
        @Suppress("UNCHECKED_CAST")
        val graph = remember(viewModel, navController) {
            ScreenCallback(viewModel, navController, legalDoc, context) as NavGraphBuilder.() -> Unit
        }
        val showTutorial = viewModel.tutorialState.collectAsState()
        if (showTutorial.value) {
            // Completing onboarding stores the flag, and tutorialState then switches to the graph.
            OnboardingScreen(viewModel, onDone = {})
        } else {
            NavHost(navController = navController, startDestination = "list", builder = graph)
        }

        val pendingSpotId = viewModel.shareState.collectAsState()
        val backStackEntry = navController.currentBackStackEntryAsState()
        val graphShown = remember { derivedStateOf { backStackEntry.value != null } }
        val onboarded = remember { derivedStateOf { !showTutorial.value } }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(
            pendingSpotId.value,
            graphShown.value,
            onboarded.value,
            block = DetailLoadEffect(navController, viewModel, pendingSpotId, graphShown, onboarded, null)
                as suspend CoroutineScope.() -> Unit,
        )
    }
}
