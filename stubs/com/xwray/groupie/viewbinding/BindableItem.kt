// Stand-in for Groupie's BindableItem (com.github.lisawray.groupie-viewbinding is not served by the
// registry): an Item that binds through a ViewBinding made from its view.
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

abstract class BindableItem<T : ViewBinding> : Item<GroupieViewHolder<T>>() {

    abstract fun initializeViewBinding(view: View): T

    /**
     * Takes no position, unlike Groupie's bind.
     */
    abstract fun bind(viewBinding: T)

    override fun createViewHolder(itemView: View): GroupieViewHolder<T> = GroupieViewHolder(initializeViewBinding(itemView))

    override fun bind(viewHolder: GroupieViewHolder<T>, position: Int) = bind(viewHolder.binding)
}
