package app.coroutine

/**
 * The owner of the suspend fetch() that FetchContinuation resumes; only the member
 * FetchContinuation calls is declared.
 */
interface Fetcher {
    suspend fun fetch(): Any?
}
