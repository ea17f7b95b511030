package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs a source-form composable from lowered code with the composer it holds. */
@Suppress("UNCHECKED_CAST")
fun Composer.call(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit).invoke(this, 0)
