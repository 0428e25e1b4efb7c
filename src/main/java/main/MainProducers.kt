package main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.location.MainViewModel
import com.zalbetec.app.ZalbeTecApp

/**
 * MainActivity's view-model factory: MainViewModel is built with the application and the
 * AppRepository kept in the app's AppContainer. [kind] 0 is the only one.
 */
class MainFactoryProducer(private val activity: ComponentActivity, private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val app = activity.application as ZalbeTecApp
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MainViewModel(app, app.appContainer.appRepository) as T
        }
    }
}

/**
 * The other two producers of MainActivity's view model: [kind] 0 gives the activity's
 * ViewModelStore, 1 its default CreationExtras.
 */
class MainOwnerProducer(private val activity: ComponentActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
