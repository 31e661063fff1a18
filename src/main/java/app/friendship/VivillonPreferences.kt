/*
 * Persists the selected Vivillon country code and name, plus a location-dialog flag that defaults
 * to false, as properties delegated to entries of a PreferenceStore.
 */
package app.friendship

import app.preferences.StringPreference as ActionHolder
import app.preferences.BooleanPreference
import app.store.PreferenceStore

class VivillonPreferences(private val settings: PreferenceStore) {
    var selectedVivillonCountryCode: String? by ActionHolder(settings, "country_code")

    var selectedVivillonCountryName: String? by ActionHolder(settings, "country_name")

    var isLocationDialogShown: Boolean by BooleanPreference(settings, "location_dialog_shown", false)
}
