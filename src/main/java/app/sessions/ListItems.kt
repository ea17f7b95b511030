package app.sessions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.util.call

/** A row of a sessions (kind 1) or exercises (kind 2) list, in compiled form. */
class ListItems(private val items: List<*>, private val kind: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * index must lie within items, or the lookup throws. Both kinds are drawn the same way.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // A row is the item's toString() with 8 dp padding.
        composer.call { Text(items[index].toString(), Modifier.padding(8.dp)) }
    }
}

/** The completed sessions a list shows. */
class SessionListState(val sessions: List<*>)

/** The exercises a list shows. */
class ExerciseListState(val exercises: List<*>)
