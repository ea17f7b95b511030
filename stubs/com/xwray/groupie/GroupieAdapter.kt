// Stand-in for Groupie's GroupieAdapter (com.github.lisawray.groupie is not served by the
// registry): a RecyclerView adapter over a list of groups. Each item's layout is its view type, and
// its span size in a GridLayoutManager comes from the item.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GroupieAdapter : RecyclerView.Adapter<GroupieViewHolder>() {
    private val groups = ArrayList<Group>()

    /** The span count of the grid the items divide between them. */
    var maxSpanCount = 1

    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = getItem(position).getSpanSize(maxSpanCount)
    }

    fun add(group: Group) {
        // Here any change redraws the whole list. Groupie notifies only the changed range.
        group.observer = { notifyDataSetChanged() }
        val start = itemCount
        groups += group
        notifyItemRangeInserted(start, group.itemCount)
    }

    fun getItem(position: Int): Item<*> {
        var rest = position
        for (group in groups) {
            if (rest < group.itemCount) return group.getItem(rest)
            rest -= group.itemCount
        }
        throw IndexOutOfBoundsException("Wanted item at $position but there are only $itemCount items")
    }

    override fun getItemCount(): Int = groups.sumOf { it.itemCount }

    override fun getItemViewType(position: Int): Int = getItem(position).getLayout()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupieViewHolder {
        val item = (0 until itemCount).map { getItem(it) }.first { it.getLayout() == viewType }
        return item.createViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: GroupieViewHolder, position: Int) {
        (getItem(position) as Item<GroupieViewHolder>).bind(holder, position)
    }
}
