package app.data

import android.app.Application

/**
 * The app-scope repository that MainViewModel is built with; it is kept in AppContainer so every
 * view model gets the same one.
 */
class AppRepository(val application: Application)
