/*
 * Bundles the image uploader, the auth manager and the optional country and date helpers, so
 * tracker code can be handed them as one object.
 */
package app.friendship4

import auth.AuthManager
import app.storage.ImageUploader
import alert.support.CountryProvider
import alert.support.DateFormatting

class TrackerDependencies(
    val firebaseStorage: ImageUploader,
    val localeUtils: CountryProvider?,
    val dateUtils: DateFormatting?,
    val authManager: AuthManager
)
