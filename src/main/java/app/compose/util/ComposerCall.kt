package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs source-form composable content with the composer that compiled-form code holds. */
@Suppress("UNCHECKED_CAST")
fun Composer.call(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit).invoke(this, 0)

/** Runs a source-form composable that returns a value (collectAsState, remember*, stringResource) with the composer that compiled-form code holds. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.value(content: @Composable () -> T): T {
    // The lambda fills this during call, which runs the content at once, so it is set by the time
    // call returns.
    var result: Any? = null
    call { result = content() }
    // Unchecked cast; a nullable T may come back as null.
    return result as T
}
