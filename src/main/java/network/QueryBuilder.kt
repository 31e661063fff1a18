/*
 * Collects query parameters as strings; null values are skipped rather than stored, and repeated
 * keys overwrite.
 */
package network

class QueryBuilder {
    var value: Any? = null

    val values: MutableMap<String, String?> = mutableMapOf()

    operator fun set(key: String, value: Any?) = put(key, value)

    fun put(key: String, value: Any?) {
        if (value != null) {
            values[key] = value.toString()
        }
    }
}
