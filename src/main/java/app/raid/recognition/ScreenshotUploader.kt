/*
 * Uploads a screenshot as a JPEG through the injected ImageUploader, named by folder, local
 * country name and current time, with optional dex, tier, gym name and duration sent as string
 * metadata.
 */
package app.raid.recognition

import android.graphics.Bitmap
import alert.support.CountryProvider
import alert.support.DateFormatting
import app.core2.AppState
import app.storage.ImageUploader
import me.dravomex.app.Platform

class ScreenshotUploader(val firebaseStorage: ImageUploader, val deviceInfo: CountryProvider, val session: DateFormatting) {
    fun upload(screenshot: Bitmap, folderName: String, dex: Int? = null, tier: Int? = null, gymName: String? = null, duration: Int? = null) {
        firebaseStorage.uploadJpeg(
            screenshot,
            "$folderName/${deviceInfo.getLocalCountryName()}/${session.getCurrentTime()}.jpeg",
            mapOf("dex" to dex?.toString(), "tier" to tier?.toString(), "gym_name" to gymName, "duration" to duration?.toString(), "platform" to Platform.Android.apiName, "version" to AppState.sessionCount.toString()),
        )
    }
}
