package app.location

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves onto IO for syncUser's file checks; savePhoto is always true here.
 */
suspend fun MainViewModel.registerUser(userId: String, displayName: String, email: String, token: String, avatarUrl: String) = withContext(Dispatchers.IO) { syncUser(userId, displayName, email, token, avatarUrl, true) }
