/*
 * Offers lookup by key over a map held in a volatile field that starts empty.
 */
package app.functions

class SnapshotMap<K, V> {
    @Volatile
    private var current: Map<K, V> = emptyMap()

    operator fun get(key: K) = current[key]
}
