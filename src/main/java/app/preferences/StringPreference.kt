package app.preferences

import app.store.PreferenceStore
import kotlin.reflect.KProperty

/**
 * A String? property kept in [storage] under [key]; null until written, and writing null removes it.
 */
class StringPreference(private val storage: PreferenceStore, private val key: String) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String? = storage.getStringOrNull(key)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        if (value == null) storage.remove(key) else storage.putString(key, value)
    }
}
