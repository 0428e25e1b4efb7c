package app.spot.ui

import androidx.lifecycle.viewModelScope
import app.location.MainViewModel
import app.location.SignInWithEmailCoroutine
import app.location.EmailSignUpCoroutine
import kotlinx.coroutines.launch

class LoginClickHandler(
    val viewModel: MainViewModel,
    val emailState: P.Y_2,
    val passwordState: P.Y_2,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kind 0 signs in, and any other kind signs up.
        when (this.kind) {
            0 -> {
                // The email and password are read at click time. The launched job belongs to
                // viewModelScope, so it ends when the view model is cleared.
                val email = emailState.value as String
                val password = passwordState.value as String
                viewModel.viewModelScope.launch(block = SignInWithEmailCoroutine(viewModel, email, password, null))
            }
            else -> {
                val email = emailState.value as String
                val password = passwordState.value as String
                viewModel.viewModelScope.launch(block = EmailSignUpCoroutine(viewModel, email, password, null))
            }
        }
    }
}
