/*
 * The typed e-mail and password live in remembered states local to this screen. The state holders
 * themselves, not their current text, are handed to each LoginClickHandler. The view model's error
 * and sign-in flows are collected as Compose state, and each change of sign-in status restarts the
 * effect that may close the screen. Closing means writing null into open, and this composable
 * keeps no other navigation state.
 */
package app.spot.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.location.MainViewModel
import app.location.SignOutKeepingSpotsCoroutine
import app.ui2.BannerContent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.zalbetec.app.MainActivity
import com.zalbetec.app.R
import kotlinx.coroutines.launch
import util.ContextUtils

/**
 * The sign-in screen, opened from the settings' account section: e-mail and password sign in
 * (LoginClickHandler kind 0) or create the account (kind 1); Google goes through MainActivity's
 * result launcher, whose result the view model reads; or the user goes on without an account in
 * guest mode. The latest sign-in error shows under the fields. Once signed in, or on back, [open]
 * is set to null and the settings show again.
 */
@Composable
fun SignInScreen(viewModel: MainViewModel, open: MutableState<Any?>) {
    // The context is captured here for the Google client id string, the sign-in client and the
    // activity lookup.
    val context = LocalContext.current
    // Plain remember keeps the text across recompositions only. It is lost if the activity is
    // recreated.
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val error by viewModel.errorMessages.collectAsState()
    val signedIn by viewModel.isSignedIn.collectAsState()
    // The effect is keyed on signedIn, so it runs again on each change. If the user is already
    // signed in at first composition, the screen closes at once.
    LaunchedEffect(signedIn) { if (signedIn) open.value = null }
    // While this screen is composed, system back is intercepted and closes it instead of leaving
    // the activity.
    BackHandler { open.value = null }
    // The banner object is built with the title resource and open, then called directly with the
    // current composer and a changed mask of 0.
    Scaffold(topBar = { BannerContent(R.string.sign_in, open).invoke(currentComposer, 0) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            OutlinedTextField(
                email.value, { email.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(stringResource(R.string.sign_in_email)) }
            )
            // PasswordVisualTransformation masks only what is drawn. password.value still holds
            // the plain text.
            OutlinedTextField(
                password.value, { password.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(stringResource(R.string.sign_in_password)) },
                visualTransformation = PasswordVisualTransformation()
            )
            // When error is null, nothing is shown and the buttons move up.
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // A new handler is built on every recomposition.
            Button(onClick = LoginClickHandler(viewModel, email, password, 0), modifier = Modifier.fillMaxWidth()) {
                (IconLambdas.signInLabelContent as @Composable () -> Unit)()
            }
            OutlinedButton(onClick = LoginClickHandler(viewModel, email, password, 1), modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.sign_in_create_account))
            }
            // The Google options ask for an ID token for the web client id resource and for the
            // e-mail address. The as cast throws if the context does not resolve to a
            // MainActivity.
            OutlinedButton(
                onClick = {
                    val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(context.getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build()
                    val activity = ContextUtils.findActivity(context) as MainActivity
                    activity.activityResultLauncher.launch(GoogleSignIn.getClient(context, options).signInIntent)
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.sign_in_google))
            }
            // The sign-out coroutine is launched in the view model's scope, and open is cleared
            // immediately without waiting for it to finish.
            TextButton(
                onClick = {
                    viewModel.viewModelScope.launch { SignOutKeepingSpotsCoroutine(viewModel)() }
                    open.value = null
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.sign_in_guest))
            }
        }
    }
}
