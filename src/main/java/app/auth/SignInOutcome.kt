package app.auth

/** Result of a Google sign-in: whether Firebase created the account with it. */
data class SignInOutcome(val isNewUser: Boolean)
