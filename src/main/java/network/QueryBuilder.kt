package network

class QueryBuilder<T> {
    var value: T? = null

    val values: MutableMap<String, String?> = mutableMapOf()

    /**
     * Null values are skipped, so the key stays absent. Repeating a key overwrites its value.
     */
    fun put(key: String, value: Any?) {
        if (value != null) {
            values[key] = value.toString()
        }
    }
}
