package alert.support

import app.store.PreferenceStore
import kotlin.reflect.KProperty

class LongPreference(
    val storage: PreferenceStore,
    val key: String,
    val defaultValue: Long = 0
) {
    fun getValue(property: KProperty<*>): Long = storage.getLong(key, defaultValue)

    /**
     * Writes only when the stored value differs, so assigning an equal value skips the store.
     */
    fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        if (getValue(property) != value) {
            storage.putLong(key, value)
        }
    }
}
