package app.ui

import android.view.View

/** Shows [view], or removes it from the layout (GONE). */
fun setViewVisible(view: View, visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
