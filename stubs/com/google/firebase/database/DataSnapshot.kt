// Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database is not served by the
// registry): a copy of one node of the stand-in tree as it was when read.
package com.google.firebase.database

class DataSnapshot internal constructor(
    /** The last path segment; null for the root. */
    val key: String?,
    private val data: Any?,
) {
    fun child(path: String): DataSnapshot {
        val segments = DataTree.split(path)
        return DataSnapshot(segments.lastOrNull() ?: key, DataTree.at(data, segments))
    }

    /** The children in key order; a leaf or an absent node has none. */
    val children: Iterable<DataSnapshot>
        get() = (data as? Map<*, *>)?.map { (k, v) -> DataSnapshot(k as String, v) } ?: emptyList()

    /** The node as plain values: String, Long, Double, Boolean, HashMap or ArrayList; null if absent. */
    val value: Any?
        get() = DataTree.plain(data)

    /** The node read into the given class; null if absent. */
    fun <T> getValue(valueType: Class<T>): T? = DataTree.convert(data, valueType)
}
