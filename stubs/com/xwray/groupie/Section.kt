// Stand-in for Groupie's Section (com.github.lisawray.groupie is not served by the registry): a
// header followed by the groups added to it.
package com.xwray.groupie

class Section(private val header: Group) : Group {
    private val children = ArrayList<Group>()

    override var observer: (() -> Unit)? = null

    init {
        header.observer = { observer?.invoke() }
    }

    override val itemCount: Int get() = header.itemCount + children.sumOf { it.itemCount }

    override fun getItem(position: Int): Item<*> {
        var rest = position
        for (group in listOf(header) + children) {
            if (rest < group.itemCount) return group.getItem(rest)
            rest -= group.itemCount
        }
        throw IndexOutOfBoundsException("Wanted item at $position but there are only $itemCount items")
    }

    fun add(group: Group) {
        group.observer = { observer?.invoke() }
        children += group
        observer?.invoke()
    }

    /** Replaces the groups under the header with [groups]. */
    fun update(groups: Collection<Group>) {
        // No diff here. Groupie's Section.update diffs the old groups against the new.
        children.clear()
        groups.forEach { it.observer = { observer?.invoke() } }
        children += groups
        observer?.invoke()
    }
}
