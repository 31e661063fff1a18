package app.store

/** a simplified keyed preference storage thing. */
interface PreferenceStore {

    /** whether a value is stored at the [key] */
    fun contains(key: String): Boolean

    /** retrieve the [Boolean] value at the [key], or return the default when not found */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    /**
     * Returns null when nothing is stored at the key, so absence differs from false.
     */
    fun getBooleanOrNull(key: String): Boolean?


    /** retrieve the [Int] value at the [key], or return the default when not found */
    fun getInt(key: String, defaultValue: Int = 0): Int

    /**
     * Returns null when nothing is stored at the key, so absence differs from 0.
     */
    fun getIntOrNull(key: String): Int?

    /** the [Int] value at the [key], or 0 when not found */
    fun getIntWithDefault(key: String): Int = getInt(key)


    fun getDoubleOrNull(key : String) : Double?
    fun putDouble(key: String, value: Double)

    /** retrieve the [Long] value at the [key], or return the default when not found */
    fun getLong(key: String, defaultValue: Long): Long
    /**
     * Returns null when nothing is stored at the key, so absence differs from 0.
     */
    fun getLongOrNull(key: String): Long?


    fun getFloatOrNull(key: String?): Float?

    /** retrieve the [String] value at the [key], or return the default when not found */
    fun getString(key: String?, defaultValue: String?): String?

    fun getStringOrNull(key: String): String?

    /** store the [value] at the [key] for access later */
    fun putBoolean(key: String, value: Boolean)


    /**
     * Store the Int value at the key for access later.
     */
    fun putInt(key: String, value: Int)

    /**
     * Store the Long value at the key for access later.
     */
    fun putLong(key: String, value: Long)

    /** store the [value] at the [key] for access later */
    fun putFloat(key: String, value: Float)

    /** store the [value] at the [key] for access later */
    fun putString(key: String, value: String)

    /** remove value at the [key] */
    fun remove(key: String)

    /** remove everything from storage */
    fun clear()
}
