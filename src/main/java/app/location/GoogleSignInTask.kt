/*
 * Signs in with Google and maps failures to localized text. signInWithGoogle clears errorChannel,
 * signs in through authHelper, leaves guest mode and then branches on isNewUser;
 * signInErrorMessage picks the error text, or returns null so that none is shown.
 */
package app.location

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import java.util.regex.Pattern
import kotlinx.coroutines.launch

fun MainViewModel.signInWithGoogle(intent: Intent) = viewModelScope.launch { errorChannel.value = null
  // Without a client id no real sign-in runs: a placeholder email is set, and neither the sync nor
  // the clearing happens.
  if (clientIdMissing) { emailState.value = "google.user@mock.local"; analytics.logSignIn("mock_google"); settingsSource.setGuestMode(false); return@launch }
  // The let block always returns, so also runs only on success; a null message, as for a cancelled
  // sign-in, leaves errorChannel empty.
  val result = authHelper.signIn(intent); result.exceptionOrNull()?.let { errorChannel.value = signInErrorMessage(it, getApplication<android.app.Application>()); return@launch }.also { analytics.logSignIn("google"); settingsSource.setGuestMode(false) }
    // Returning users sync everything and report failures; new users only clear the local spots.
    val isNewUser = result.getOrThrow().isNewUser; if (!isNewUser) runCatching { remoteRepository.syncAll() }.onFailure { errorChannel.value = it.message } else runCatching { spotRepo.clearAllSpots() } }
/**
 * Other exceptions whose trimmed message or localized message is "10", starts with "10:" or leads
 * with the word 10 get the developer-error string; otherwise the first non-blank localized message
 * or message, or null.
 */
private fun signInErrorMessage(e: Throwable, context: Context): String? { if (e !is ApiException) return listOfNotNull(e.message?.trim(), e.localizedMessage?.trim()).firstOrNull { it.isNotEmpty() && (it == "10" || it.startsWith("10:") || Pattern.compile("^10\\b").matcher(it).find()) }?.let { context.getString(com.zalbetec.app.R.string.google_signin_developer_error) } ?: e.localizedMessage?.takeIf { it.isNotBlank() } ?: e.message?.takeIf { it.isNotBlank() };
    // Unknown codes keep the localized message unless it only repeats the code, so code 42 with
    // "42: failed" gets google_signin_failed formatted with 42.
    return when (e.statusCode) { CommonStatusCodes.DEVELOPER_ERROR -> context.getString(com.zalbetec.app.R.string.google_signin_developer_error); CommonStatusCodes.NETWORK_ERROR -> context.getString(com.zalbetec.app.R.string.google_signin_network_error); CommonStatusCodes.INTERNAL_ERROR -> context.getString(com.zalbetec.app.R.string.google_signin_internal_error); CommonStatusCodes.ERROR -> context.getString(com.zalbetec.app.R.string.google_signin_internal_error); CommonStatusCodes.CANCELED -> context.getString(com.zalbetec.app.R.string.google_signin_network_error); GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> null; else -> e.localizedMessage?.takeIf { it.isNotBlank() && it != e.statusCode.toString() && !it.startsWith("${e.statusCode}:") } ?: context.getString(com.zalbetec.app.R.string.google_signin_failed, e.statusCode) } }
