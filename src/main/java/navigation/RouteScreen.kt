package navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.location.MainViewModel
import app.spot.ui.NewSpotScreen
import app.spot.ui.SavedSpotsMap
import app.spot.ui.SettingsRoute
import app.spot.ui.SpotDetailRoute
import app.ui2.NavigationAction

/**
 * Body of the "list" (kind 0), "create_spot" (kind 1) and "map_overview" (other kinds) routes, in
 * the compiled shape of a composable route body (scope, back-stack entry, Composer, $changed).
 */
class RouteScreen(
    val viewModel: MainViewModel,
    val navController: NavHostController,
    val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        composeOn(composer) { Route() }

    @Composable
    private fun Route() {
        when (kind) {
            0 -> SpotListScreen(viewModel, navController)
            // A saved spot shows in the list the form returns to.
            1 -> NewSpotScreen(
                viewModel,
                onCancel = { navController.popBackStack() },
                onCreated = { navController.popBackStack() },
            )
            else -> SavedSpotsMap(
                viewModel,
                onBack = { NavigationAction(navController, 2).invoke() },
                onOpenSpot = { id -> navController.navigate("detail/$id") },
            )
        }
    }
}

/**
 * Body of the "settings" (kind 0; [arg] is the state of the open legal page) and "detail/{spotId}"
 * (other kinds; [arg] is the app context) routes.
 */
class RouteScreenWithArg(
    val viewModel: MainViewModel,
    val navController: NavHostController,
    val arg: Any?,
    val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        composeOn(composer) { Route(entry) }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Route(entry: NavBackStackEntry) {
        when (kind) {
            0 -> SettingsRoute(
                viewModel,
                onBack = { NavigationAction(navController, 2).invoke() },
                legalDoc = arg as MutableState<String?>,
            )
            // [arg] (the app context) is the one app.auth.DeferredAction kind 2 needs to show the
            // interstitial after leaving the detail screen.
            else -> SpotDetailRoute(viewModel, entry.arguments?.getString("spotId").orEmpty(), navController)
        }
    }
}
