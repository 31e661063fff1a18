package platform

import android.content.Context
import app.core2.AppContextHolder
import app.store.PreferenceStore
import app.store.SharedPreferencesStore

object PreferenceStoreFactory {
    /** A store over the app's private shared preferences file of this name. */
    fun create(name: String): PreferenceStore =
        SharedPreferencesStore(AppContextHolder.context.getSharedPreferences(name, Context.MODE_PRIVATE))
}
