// Stand-in for Firebase Remote Config (firebase-config is not served). Its server can't be had: a fetch
// reads the values the server side holds from server-values.json beside this class (stubs/resources) and
// activates them over the defaults it was given, as the real service does.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(this.defaults) { defaults.forEach { (key, value) -> this.defaults[key] = value.toString() } }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** Fetches the server's values and activates them; answers whether any were activated. */
    fun fetchAndActivate(): Task<Boolean> {
        val text = FirebaseRemoteConfig::class.java.getResourceAsStream("server-values.json")
            ?.bufferedReader()?.use { it.readText() } ?: return Tasks.forResult(false)
        val server = JSONObject(text)
        synchronized(defaults) { server.keys().forEach { key -> active[key] = server.get(key).toString() } }
        return Tasks.forResult(server.length() > 0)
    }

    fun getString(key: String): String = synchronized(defaults) { active[key] ?: defaults[key] } ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("true", "1", "yes", "y", "on")

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = getString(key).toDoubleOrNull() ?: 0.0

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
