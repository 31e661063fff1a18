/*
 * Sends a push registration token to "fcm_register", together with locale, time-zone offset and
 * attribution data. Invoking it builds an FcmRegisterRequest from the constructor values plus app
 * state, POSTs it through the repository's service and returns the decoded FcmRegisterResponse.
 */
package me.dravomex.auth

import app.core2.AppState
import authdata.AuthRepository
import me.dravomex.app.Platform
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AndroidInstallReferrer
import me.dravomex.network.model.FcmRegisterRequest
import me.dravomex.network.model.FcmRegisterResponse

class UpdateRegistrationTokenBlock(
	private val repository: AuthRepository,
	private val registrationToken: String,
	private val languageCode: String,
	private val countryCode: String,
	private val timeZoneUtcDiff: Int,
	private val androidInstallReferrer: AndroidInstallReferrer?,
	private val iosAttributionToken: String?,
	private val iosAttributionDetails: Map<String, Map<String, String>>?
) : () -> FcmRegisterResponse {

	override fun invoke(): FcmRegisterResponse {
		// The request is built inside invoke, so AppState.sessionCount is read at each call rather
		// than at construction. The platform is always sent as Android's apiName, while the iOS
		// fields are passed through as given.
		val request = FcmRegisterRequest(
			registrationToken,
			AppState.sessionCount,
			Platform.Android.apiName,
			languageCode,
			countryCode,
			timeZoneUtcDiff,
			androidInstallReferrer,
			iosAttributionToken,
			iosAttributionDetails
		)
		return repository.service.requestWithBody(
			HttpMethod.Post, "fcm_register", FcmRegisterRequest.serializer(), FcmRegisterResponse.serializer()
		) {
			request
		}
	}
}
