// Stand-in for Groupie's GroupieViewHolder (com.github.lisawray.groupie is not served by the
// registry): the RecyclerView view holder of an Item.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
