package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.location.signInWithGoogle
import com.zalbetec.app.MainActivity

/**
 * MainActivity's activity-result callback. [kind] 12 is the only one: the result of the Google
 * sign-in screen, handed to the view model. A result without data (sign-in closed) does nothing.
 */
class ActivityResultHandler(private val activity: MainActivity, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data ?: return
        activity.viewModel.signInWithGoogle(data)
    }
}
