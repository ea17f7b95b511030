package app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Emits an empty list in place of any error raised by the upstream flow.
 */
internal fun <T> Flow<List<T>>.emptyOnError(): Flow<List<T>> = catch { emit(emptyList()) }
