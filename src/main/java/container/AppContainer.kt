package container

import android.app.Application
import app.data.AppRepository

/**
 * Holds the app-wide objects made once in ZalbeTecApp.onCreate.
 */
class AppContainer(application: Application) {
    val appRepository = AppRepository(application)
}
