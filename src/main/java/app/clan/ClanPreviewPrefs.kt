/*
 * Reads a clan's stored first preview message id, keyed by clan id, or null.
 */
package app.clan

import app.store.PreferenceStore

class ClanPreviewPrefs(val preferences: PreferenceStore) {

    fun getFirstPreviewMessageId(clanId: String): String? =
        preferences.getStringOrNull("clan__first_preview_message_id_" + clanId)
}
