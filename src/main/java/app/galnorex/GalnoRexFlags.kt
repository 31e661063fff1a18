/*
 * Holds two boolean flags backed by BooleanPreference delegates over the given store, each under a
 * fixed key and defaulting to false.
 */
package app.galnorex

import app.preferences.BooleanPreference
import app.store.PreferenceStore

class GalnoRexFlags(pref: PreferenceStore) {
    var isPvpMatcherGalnoRexDisplayed: Boolean by BooleanPreference(pref, "pvp_matcher_hook_dialog_displayed", false)

    var isClanGalnoRexDisplayed: Boolean by BooleanPreference(pref, "clan_hook_dialog_displayed", false)
}
