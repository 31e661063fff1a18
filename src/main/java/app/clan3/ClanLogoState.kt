/*
 * Holds a clan logo with its change callback, plus observable error and upload state that start as
 * no error and not uploading.
 */
package app.clan3

import app.observable.MutableObservableData
import me.dravomex.clan.ClanLogo

class ClanLogoState(
    val clanLogo: ClanLogo,
    val onClanLogoChanged: (ClanLogo) -> Unit
) {
    val logoSource = clanLogo.imageRes
    val errorMessage = MutableObservableData<String?>(null)
    val isUploading = MutableObservableData(false)
}
