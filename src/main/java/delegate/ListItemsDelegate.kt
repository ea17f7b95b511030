package delegate

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** An adapter's item list (empty at first); setting a new list redraws the whole adapter. */
class ListItemsDelegate<T>(private val adapter: RecyclerView.Adapter<*>) : ReadWriteProperty<Any?, List<T>> {
    private var items: List<T> = emptyList()

    override fun getValue(thisRef: Any?, property: KProperty<*>): List<T> = items

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<T>) {
        items = value
        // The adapter learns nothing about which rows changed, so every set redraws all rows, even
        // for an equal list.
        adapter.notifyDataSetChanged()
    }
}
