package app.preferences

import app.store.PreferenceStore
import kotlin.reflect.KProperty

/**
 * A Boolean property kept in [storage] under [key]; reads [defaultValue] until written.
 */
class BooleanPreference(
    private val storage: PreferenceStore,
    private val key: String,
    private val defaultValue: Boolean
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = storage.getBoolean(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = storage.putBoolean(key, value)
}
