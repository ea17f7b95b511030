// Stand-in for Groupie's Group (com.github.lisawray.groupie is not served by the registry): a run of
// items in a GroupieAdapter, an Item or a Section. The observer is how a change reaches the adapter.
package com.xwray.groupie

interface Group {
    val itemCount: Int

    fun getItem(position: Int): Item<*>

    var observer: (() -> Unit)?
}
