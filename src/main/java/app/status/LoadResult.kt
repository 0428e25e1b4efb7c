package app.status

/** UI feedback sounds played by MainViewModel.playSound (tap, success, setting changed). */
enum class LoadResult { Tap, Success, Set }
