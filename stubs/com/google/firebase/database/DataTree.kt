// Part of the Firebase Realtime Database stand-in (firebase-database is not served by the
// registry): the in-memory tree behind FirebaseDatabase. Values are stored the way the service
// stores JSON: a node is a map ordered by key, leaves are String, Long, Double or Boolean, lists
// become nodes keyed 0, 1, ..., enums their names, dates their epoch milliseconds, java.time values
// their ISO text, and other objects their fields. Empty nodes and nulls are not kept.
package com.google.firebase.database

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Date
import java.util.TreeMap

internal class DataTree {
    private var root: Any? = null

    @Synchronized
    fun read(path: List<String>): Any? = at(root, path)

    /** Writes every (path, value) pair, or none if a value can't be stored. */
    @Synchronized
    fun write(values: Map<List<String>, Any?>) {
        // Gson writes every non-transient field, private ones too. Firebase maps only public
        // getters and fields.
        val stored = values.mapValues { (_, value) -> store(gson.toJsonTree(value)) }
        stored.forEach { (path, value) -> root = put(root, path, 0, value) }
    }

    private fun put(node: Any?, path: List<String>, index: Int, value: Any?): Any? {
        if (index == path.size) return value
        val map = (node as? TreeMap<String, Any?>)?.let { TreeMap(it) } ?: TreeMap<String, Any?>(KEY_ORDER)
        val child = put(map[path[index]], path, index + 1, value)
        if (child == null) map.remove(path[index]) else map[path[index]] = child
        return map.ifEmpty { null }
    }

    companion object {
        /** The service's key order: keys that are 32-bit integers first, by value; then the rest. */
        private val KEY_ORDER = Comparator<String> { a, b ->
            val ia = a.toIntOrNull()
            val ib = b.toIntOrNull()
            when {
                ia != null && ib != null -> ia.compareTo(ib)
                ia != null -> -1
                ib != null -> 1
                else -> a.compareTo(b)
            }
        }

        private val gson: Gson = GsonBuilder()
            .registerTypeHierarchyAdapter(Date::class.java, object : TypeAdapter<Date>() {
                override fun write(out: JsonWriter, value: Date?) {
                    if (value == null) out.nullValue() else out.value(value.time)
                }

                override fun read(reader: JsonReader): Date? =
                    if (reader.peek() == JsonToken.NULL) reader.nextNull().let { null } else Date(reader.nextLong())
            })
            .registerTypeAdapterFactory(object : TypeAdapterFactory {
                override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                    val raw = type.rawType
                    if (!raw.name.startsWith("java.time.")) return null
                    val parse = runCatching { raw.getMethod("parse", CharSequence::class.java) }.getOrNull() ?: return null
                    return object : TypeAdapter<T>() {
                        override fun write(out: JsonWriter, value: T?) {
                            if (value == null) out.nullValue() else out.value(value.toString())
                        }

                        @Suppress("UNCHECKED_CAST")
                        override fun read(reader: JsonReader): T? =
                            if (reader.peek() == JsonToken.NULL) reader.nextNull().let { null }
                            else parse.invoke(null, reader.nextString()) as T
                    }
                }
            })
            .create()

        fun split(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }

        fun at(node: Any?, path: List<String>): Any? =
            path.fold(node) { current, key -> (current as? Map<*, *>)?.get(key) }

        /** JSON as written by Gson -> the stored form. */
        private fun store(json: JsonElement): Any? = when {
            json.isJsonNull -> null
            json.isJsonObject -> TreeMap<String, Any?>(KEY_ORDER).apply {
                json.asJsonObject.entrySet().forEach { (k, v) -> store(v)?.let { put(k, it) } }
            }.ifEmpty { null }
            json.isJsonArray -> TreeMap<String, Any?>(KEY_ORDER).apply {
                json.asJsonArray.forEachIndexed { i, v -> store(v)?.let { put(i.toString(), it) } }
            }.ifEmpty { null }
            json.asJsonPrimitive.isBoolean -> json.asBoolean
            json.asJsonPrimitive.isNumber -> json.asString.let { it.toLongOrNull() ?: it.toDouble() }
            else -> json.asString
        }

        /** A node whose keys are 0, 1, ... n-1 reads back as a list, as the service's snapshots do. */
        private fun isList(map: Map<*, *>): Boolean = map.keys.withIndex().all { (i, k) -> k == i.toString() }

        /**
         * Here only keys 0..n-1 read as a list. Firebase also reads mostly filled sparse integer
         * keys as a list, padded with nulls.
         */
        fun plain(node: Any?): Any? = when (node) {
            is Map<*, *> -> if (isList(node)) node.values.mapTo(ArrayList()) { plain(it) }
                else node.entries.associateTo(HashMap<String, Any?>()) { (k, v) -> k as String to plain(v) }
            else -> node
        }

        private fun json(node: Any?): JsonElement = when (node) {
            null -> JsonNull.INSTANCE
            is Map<*, *> -> if (isList(node)) JsonArray().apply { node.values.forEach { add(json(it)) } }
                else JsonObject().apply { node.forEach { (k, v) -> add(k as String, json(v)) } }
            is Boolean -> JsonPrimitive(node)
            is Number -> JsonPrimitive(node)
            else -> JsonPrimitive(node.toString())
        }

        fun <T> convert(node: Any?, valueType: Class<T>): T? = if (node == null) null else gson.fromJson(json(node), valueType)
    }
}
