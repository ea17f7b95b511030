package app.common

/** The state of a load: still running, done with [Success.data], or failed. */
sealed interface LoadResult<out T> {
    /**
     * Typed as Nothing, these states fit any LoadResult<T> because T is covariant.
     */
    data object Loading : LoadResult<Nothing>

    data class Success<T>(val data: T) : LoadResult<T>

    data class Error(val exception: Throwable) : LoadResult<Nothing>
}
