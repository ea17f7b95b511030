// Stand-in for Groupie's Item (com.github.lisawray.groupie is not served by the registry): one row
// of a GroupieAdapter, with its layout, its span in a grid and how it binds its view.
package com.xwray.groupie

import android.view.View

abstract class Item<VH : GroupieViewHolder> : Group {
    override val itemCount: Int get() = 1

    override fun getItem(position: Int): Item<*> = this

    override var observer: (() -> Unit)? = null

    abstract fun getLayout(): Int

    /** The spans this item takes out of the adapter's span count; the whole row by default. */
    open fun getSpanSize(spanCount: Int): Int = spanCount

    abstract fun createViewHolder(itemView: View): VH

    abstract fun bind(viewHolder: VH, position: Int)
}
