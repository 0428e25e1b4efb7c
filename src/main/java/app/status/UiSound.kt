package app.status

/** UI feedback sounds played by MainViewModel.playSound (tap, success, setting changed). */
enum class UiSound { Tap, Success, Set }
