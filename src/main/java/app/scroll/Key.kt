/*
 * Identifies an entry by a Resources.Theme together with an integer id.
 */
package app.scroll

import android.content.res.Resources

internal data class Key(
    val theme: Resources.Theme,
    val id: Int,
)
