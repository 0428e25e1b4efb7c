package app.location

import com.google.firebase.auth.FirebaseUser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A mapped flow picked by kind; kind 0 maps the signed-in user to its uid. */
class UserIdFlow(private val source: Flow<FirebaseUser?>, private val kind: Int) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { user -> collector.emit(user?.uid) }
    }
}
