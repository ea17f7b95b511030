package app.tabs

/** A tab of a tab row, shown by its title. */
fun interface TabItem {
    /**
     * A fun interface, so a lambda returning the title can stand for a tab.
     */
    fun title(): String
}
