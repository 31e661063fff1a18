/*
 * Implements PreferenceStore over an Android SharedPreferences. Each getter reads the delegate
 * directly. Each writer opens a fresh editor, makes one change and finishes through maybeCommit,
 * so commitImmediately decides for every write whether it is committed synchronously or applied
 * asynchronously. The OrNull getters check contains first and return null for absent keys;
 * otherwise they read with a throwaway default. Doubles have no native slot, so they are stored as
 * their raw 64-bit pattern in a long entry.
 */
package app.store

import android.annotation.SuppressLint
import android.content.SharedPreferences

/**
 * if supplied value [commitImmediately] is true, then a different method of saving prefs will occur
 * that achieves the same functional result, but is done a bit more eagerly
 */
@Suppress("CommitPrefEdits")
class SharedPreferencesStore(val delegate: SharedPreferences, val commitImmediately: Boolean = false) :
    PreferenceStore {

    override fun putBoolean(key: String, value: Boolean) {
        delegate.edit().putBoolean(key, value).maybeCommit()
    }

    override fun getFloatOrNull(key: String?): Float? {
        return if (delegate.contains(key)) delegate.getFloat(key, 0F) else null
    }

    override fun putLong(key: String, value: Long) {
        delegate.edit().putLong(key, value).maybeCommit()
    }

    override fun getLongOrNull(key: String): Long? {
        return if (delegate.contains(key)) delegate.getLong(key, 0L) else null
    }

    override fun putInt(key: String, value: Int) {
        delegate.edit().putInt(key, value).maybeCommit()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return delegate.getBoolean(key, defaultValue)
    }

    override fun getBooleanOrNull(key: String): Boolean? {
        return when {
            delegate.contains(key) -> delegate.getBoolean(key, false)
            else -> null
        }
    }

    override fun getDoubleOrNull(key: String): Double? {
        return when {
            // Reads back the long bit pattern that putDouble wrote; the fallback is not reached
            // because contains was checked first. A key written with putLong would be
            // reinterpreted as bits here, not converted.
            delegate.contains(key) -> Double.fromBits(delegate.getLong(key, java.lang.Double.doubleToRawLongBits(0.0)))
            else -> null
        }
    }

    override fun putDouble(key: String, value: Double) {
        delegate.edit().putLong(key, java.lang.Double.doubleToRawLongBits(value)).maybeCommit()
    }

    override fun putFloat(key: String, value: Float) {
        delegate.edit().putFloat(key, value).maybeCommit()
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return delegate.getInt(key, defaultValue)
    }

    override fun getIntOrNull(key: String): Int? {
        return when {
            delegate.contains(key) -> delegate.getInt(key, 0)
            else -> null
        }
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return delegate.getLong(key, defaultValue)
    }

    override fun getString(key: String?, defaultValue: String?): String? {
        return delegate.getString(key, defaultValue) ?: defaultValue
    }

    override fun getStringOrNull(key: String): String? {
        return when {
            delegate.contains(key) -> delegate.getString(key, "")
            else -> null
        }
    }

    override fun putString(key: String, value: String) {
        delegate.edit().putString(key, value).maybeCommit()
    }

    override fun remove(key: String) {
        delegate.edit().remove(key).maybeCommit()
    }

    @SuppressLint("CommitPrefEdits")
    override fun clear() {
        val editor = delegate.edit()

        // Removes every key present at this moment through one editor, so the whole wipe lands in
        // a single commit or apply.
        delegate.all.keys.forEach { key ->
            editor.remove(key)
        }
        editor.maybeCommit()
    }

    private fun SharedPreferences.Editor.maybeCommit(): Unit {
        // commit writes to disk on the calling thread and its success result is discarded here;
        // apply updates memory at once and writes in the background.
        if(commitImmediately) commit() else apply()
    }

    override fun contains(key: String): Boolean {
        return delegate.contains(key)
    }

}
