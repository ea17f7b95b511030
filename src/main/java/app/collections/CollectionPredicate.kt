package app.collections

class CollectionPredicate(
    val kind: Int,
    val collection: Collection<Any?>,
) : Function1<Any?, Any?> {
    /**
     * Kinds 0 and 1 both test membership. Any other kind returns true only if the list changed.
     */
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> collection.contains(value)
            1 -> collection.contains(value)
            // Keeps only the list's elements that are in the collection.
            else -> (value as MutableList<Any?>).retainAll(collection)
        }
}
