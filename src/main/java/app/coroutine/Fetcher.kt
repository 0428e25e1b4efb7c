package app.coroutine

/**
 * The owner of the suspend fetch() that FetchContinuation resumes. Its class is in no first-commit
 * file, so only the member FetchContinuation calls is declared.
 */
interface Fetcher {
    suspend fun fetch(): Any?
}
