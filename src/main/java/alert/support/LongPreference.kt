/*
 * Property delegate that reads and writes a Long in a PreferenceStore under one fixed key, passing
 * defaultValue on every read.
 */
package alert.support

import app.store.PreferenceStore
import kotlin.reflect.KProperty

class LongPreference(
    val storage: PreferenceStore,
    val key: String,
    val defaultValue: Long = 0
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long = storage.getLong(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        // Skips the write when the stored value already equals the new one.
        if (getValue(thisRef, property) != value) {
            storage.putLong(key, value)
        }
    }
}
