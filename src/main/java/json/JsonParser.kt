package json

import com.google.gson.Gson

/** JSON text of stored notification data. */
class JsonParser {
    /**
     * Public so ParserAdapter writes JSON with the same Gson it reads with.
     */
    val gson = Gson()

    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)
}
