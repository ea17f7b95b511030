// Stand-in for Groupie's view-binding GroupieViewHolder (com.github.lisawray.groupie-viewbinding is
// not served by the registry): a view holder that keeps the item's binding.
package com.xwray.groupie.viewbinding

import androidx.viewbinding.ViewBinding

class GroupieViewHolder<T : ViewBinding>(val binding: T) : com.xwray.groupie.GroupieViewHolder(binding.root)
