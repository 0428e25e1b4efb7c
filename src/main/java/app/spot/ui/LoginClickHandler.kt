/*
 * Acts as a click callback that reads the email and password from two states. It then launches
 * signInWithEmail (kind 0) or EmailSignUpCoroutine (any other kind) in the view model's
 * viewModelScope.
 */
package app.spot.ui

import androidx.lifecycle.viewModelScope
import app.location.MainViewModel
import androidx.compose.runtime.MutableState
import app.location.signInWithEmail
import app.location.EmailSignUpCoroutine
import kotlinx.coroutines.launch

class LoginClickHandler(
    val viewModel: MainViewModel,
    val emailState: MutableState<*>,
    val passwordState: MutableState<*>,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                // Both values are read when the click happens, before launch, so the coroutine
                // works on that snapshot. A non-String value throws here and nothing is launched.
                val email = emailState.value as String
                val password = passwordState.value as String
                viewModel.viewModelScope.launch { viewModel.signInWithEmail(email, password) }
            }
            else -> {
                val email = emailState.value as String
                val password = passwordState.value as String
                viewModel.viewModelScope.launch { EmailSignUpCoroutine(viewModel, email, password)() }
            }
        }
    }
}
