/*
 * Hosts the app's Compose UI in a single activity. Construction sets up a lazily created
 * MainViewModel and an activity-result launcher. onCreate applies edge-to-edge system bar styling,
 * publishes any deep-link spot id to the view model and installs the Compose content. onNewIntent
 * repeats the deep-link step for intents that arrive later.
 */
package com.zalbetec.app

import androidx.compose.ui.platform.ComposeView

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

import app.ui.ViewLookupFunction
import androidx.activity.SystemBarStyle
import androidx.activity.ComponentActivity
import androidx.activity.EdgeToEdgeAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable

import main.MainContent
import main.MainFactoryProducer
import main.MainOwnerProducer

import results.ActivityResultHandler

import app.location.MainViewModel

class MainActivity : ComponentActivity() {

    /**
     * The store, factory and extras producers are only invoked when the lazy value is first read,
     * so no view model exists before that point.
     */
    val viewModelLazy: Lazy<MainViewModel>

    val activityResultLauncher: ActivityResultLauncher<Intent>

    val viewModel: MainViewModel
        get() = viewModelLazy.value

    init {
        val factoryProducer = MainFactoryProducer(this, 0)
        val viewModelClass = MainViewModel::class
        val storeProducer = MainOwnerProducer(this, 0)
        val extrasProducer = MainOwnerProducer(this, 1)
        @Suppress("UNCHECKED_CAST")
        viewModelLazy = ViewModelLazy(
            viewModelClass,
            storeProducer as () -> ViewModelStore,
            factoryProducer,
            extrasProducer as () -> CreationExtras,
        )
        val contract = StartActivityForResult()
        val callback = ActivityResultHandler(this, 12)
        val registry = this.activityResultRegistry
        // Registration runs during construction, before the activity reaches STARTED as the result
        // API requires, and results are routed to ActivityResultHandler.
        activityResultLauncher = registerForActivityResult(contract, registry, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge: transparent status bar, scrimmed navigation bar
        @Suppress("UNCHECKED_CAST")
        val detectDarkMode = ViewLookupFunction.isNightMode as (Resources) -> Boolean
        // Zero light and dark scrims leave the status bar transparent, while the navigation bar
        // below gets the default scrims.
        val statusBarStyle = SystemBarStyle.auto(0, 0, detectDarkMode)
        val navigationBarStyle = SystemBarStyle.auto(EdgeToEdgeAdapter.defaultLightScrim(), EdgeToEdgeAdapter.defaultDarkScrim(), detectDarkMode)
        val decorView = window.decorView
        // Both bars use the same night-mode check against the decor view's resources, so they
        // always agree on dark or light.
        val statusBarIsDark = detectDarkMode.invoke(decorView.resources)
        val navigationBarIsDark = detectDarkMode.invoke(decorView.resources)
        val sdk = Build.VERSION.SDK_INT
        // The adapter for the highest matching API level is used, and anything below 28 falls back
        // to the API 26 variant.
        val edgeToEdge: EdgeToEdgeAdapter = if (sdk >= 30) {
            EdgeToEdgeAdapter.api30()
        } else if (sdk >= 29) {
            EdgeToEdgeAdapter.api29()
        } else if (sdk >= 28) {
            EdgeToEdgeAdapter.api28()
        } else {
            EdgeToEdgeAdapter.api26()
        }
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark)
        edgeToEdge.adjustLayoutInDisplayCutoutMode(window)

        // A non-null value is written to shareChannel so observers of the view model see it;
        // reading viewModel here creates the view model if it does not exist yet.
        val deepLink = deepLinkSpotId(intent)
        if (deepLink != null) {
            viewModel.shareChannel.value = deepLink
        }

        val content: @Composable () -> Unit = { MainContent(this) }
        // If the content view's first child is already a ComposeView, it is reused and only its
        // content is replaced; otherwise a new one is created.
        val existing = (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as? ComposeView
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(content)
        } else {
            val composeView = ComposeView(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            val rootView = window.decorView
            // Each view-tree owner is set only when none is found, so owners that are already
            // installed are kept; the ComposeView relies on them for lifecycle, view models and
            // saved state.
            if (rootView.findViewTreeLifecycleOwner() == null) {
                rootView.setViewTreeLifecycleOwner(this)
            }
            if (rootView.findViewTreeViewModelStoreOwner() == null) {
                rootView.setViewTreeViewModelStoreOwner(this)
            }
            if (rootView.findViewTreeSavedStateRegistryOwner() == null) {
                rootView.setViewTreeSavedStateRegistryOwner(this)
            }
            setContentView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return this one; then the same deep-link step as
        // in onCreate runs.
        setIntent(intent)
        val deepLink = deepLinkSpotId(intent)
        if (deepLink != null) {
            viewModel.shareChannel.value = deepLink
        }
    }
}
