package tv.about

class ListIndexValidator(
    private val kind: Int,
    private val items: List<*>,
) : (Int) -> Any? {

    // Reads the entry at the given index and yields no value
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws IndexOutOfBoundsException. Otherwise the read is discarded.
        items[index]
        return null
    }
}
