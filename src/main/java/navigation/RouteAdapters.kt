@file:JvmName("RouteAdapters")

package navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * navigation-compose NavGraphBuilder.composable(route, arguments, deepLinks, content) as the graph
 * builder calls it: null lists and the default mask leave arguments, deep links and the
 * transitions at their defaults. [content] is the route body as a compiled composable lambda (a
 * ComposableLambda wrapping a RouteScreen), passed on unchanged.
 */
fun composableRoute(
    builder: NavGraphBuilder,
    route: String,
    arguments: List<NamedNavArgument>?,
    deepLinks: List<NavDeepLink>?,
    content: Any,
    mask: Int,
) {
    builder.composable(
        route,
        if (mask and 2 != 0 || arguments == null) emptyList() else arguments,
        if (mask and 4 != 0 || deepLinks == null) emptyList() else deepLinks,
        content = routeBody(content),
    )
}

// Erased cast: the ComposableLambda is already the Function4 a composable route body compiles to.
@Suppress("UNCHECKED_CAST")
private fun <T> routeBodyOf(content: Any): T = content as T

private fun routeBody(content: Any): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    routeBodyOf(content)

/** Runs [content] on the caller's [composer], as a compiled route body does. */
internal fun composeOn(composer: Composer, content: @Composable () -> Unit) {
    routeBodyOf<(Composer, Int) -> Unit>(content).invoke(composer, 1)
}

/**
 * LazyListScope.item(key, contentType, content) as an item(scope, key, content, mask) call passes
 * it: content is a compiled item lambda (ComposableLambda).
 */
fun lazyItem(scope: LazyListScope, key: Any?, content: Any, mask: Int) {
    scope.item(if (mask and 1 != 0) null else key, null, routeBodyOf<@Composable LazyItemScope.() -> Unit>(content))
}
