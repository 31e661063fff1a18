/*
 * Keeps the server's copy of this device's push token, locale, country, time-zone offset and
 * attribution data up to date, and stores in PreferenceStore what was last sent so repeated calls
 * send nothing when nothing changed. saveInstallReferrer stores the Android install referrer once
 * and then resends the last sent token so that the referrer reaches the server.
 * updateRegistrationToken compares the current values with the stored last-sent ones, calls
 * AuthRepository when they differ, and writes the new values back only after a successful
 * response.
 */
package me.dravomex.auth

import com.badoo.reaktive.single.retry
import com.badoo.reaktive.single.subscribe
import authdata.AuthRepository
import app.logging2.ErrorReporter
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.store.PreferenceStore
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.network.model.AndroidInstallReferrer
import analytics2.FlurryAnalytics
import alert.support.CountryProvider
import alert.support.DateFormatting

class RegistrationManager(
    private val preferences: PreferenceStore,
    private val authRepository: AuthRepository,
    private val localeProvider: CountryProvider,
    private val timeZoneProvider: DateFormatting,
    private val firebaseCrashlytics: ErrorReporter,
    private val analytics: FlurryAnalytics
) {

    /**
     * ignoreUnknownKeys lets stored JSON with extra fields still decode, isLenient accepts
     * non-strict JSON text, and encodeDefaults writes default-valued properties into the stored
     * referrer text.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        isLenient = true
    }

    /**
     * Returns null both when nothing is stored and when decoding throws, so saveInstallReferrer
     * treats an unreadable stored value as absent and overwrites it.
     */
    fun loadInstallReferrer(): AndroidInstallReferrer? {
        val referrerString = preferences.getStringOrNull(PREFS_KEY_INSTALL_REFERRER) ?: return null
        return try {
            json.decodeFromString(AndroidInstallReferrer.serializer(), referrerString)
        } catch (ignored: Exception) {
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun loadIosAttributionDetails(): Map<String, Map<String, String>>? {
        val attributionDetailsString = preferences.getStringOrNull(PREFS_KEY_IOS_ATTRIBUTION_DETAILS) ?: return null
        return try {
            // Inner values are decoded as nullable strings, so a JSON null inside an inner object
            // does not make decoding fail; any other decoding failure returns null.
            MapSerializer(String.serializer(), MapSerializer(String.serializer(), String.serializer().nullable)).let { mapSerializer ->
                json.decodeFromString(mapSerializer, attributionDetailsString) as Map<String, Map<String, String>>
            }
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Stored as raw text, so there is no decoding step that could fail.
     */
    fun loadIosAttributionToken(): String? {
        return preferences.getStringOrNull(PREFS_KEY_IOS_ATTRIBUTION_TOKEN)
    }

    fun saveInstallReferrer(referrer: AndroidInstallReferrer) {
        // The first saved referrer wins: later calls return here, so the report and the resend
        // below happen at most once per stored value.
        val existing = loadInstallReferrer()
        if (existing != null) {
            return
        }

        val referrerString = json.encodeToString(AndroidInstallReferrer.serializer(), referrer)
        preferences.putString(PREFS_KEY_INSTALL_REFERRER, referrerString)
        
        // Reports the referrer JSON through the error reporter as an
        // AndroidInstallReferrerRetrieved error.
        firebaseCrashlytics.recordError(AndroidInstallReferrerRetrieved(referrerString))

        // Resends only when a token was sent successfully before. Example: last sent token "abc"
        // with unchanged locale, but a new referrer and the sent flag still false, makes the skip
        // check in updateRegistrationToken fail, so the request goes out.
        val lastToken = preferences.getString(PREFS_KEY_LAST_SENT_TOKEN, "")
        if (!lastToken.isNullOrEmpty()) {
            updateRegistrationToken(lastToken)
        }
    }

    fun updateRegistrationToken(token: String?) {
        val sentToken = preferences.getString(PREFS_KEY_LAST_SENT_TOKEN, "")
        val sentLanguage = preferences.getString(PREFS_KEY_LAST_SENT_LANGUAGE, "")
        val sentCountry = preferences.getString(PREFS_KEY_LAST_SENT_COUNTRY, "")
        // Read as a nullable Int, so before the first successful send the stored offset is null
        // and never matches a real offset.
        val sentTimeZone = preferences.getIntOrNull(PREFS_KEY_LAST_SENT_TIME_ZONE)
        val sentInstallReferrer = preferences.getBoolean(PREFS_KEY_INSTALL_REFERRER_SENT, false)
        val sentIosAttributionToken = preferences.getBoolean(PREFS_KEY_IOS_ATTRIBUTION_TOKEN_SENT, false)
        val sentIosAttributionDetails = preferences.getBoolean(PREFS_KEY_IOS_ATTRIBUTION_DETAILS_SENT, false)

        val installReferrer = loadInstallReferrer()
        val iosAttributionToken = loadIosAttributionToken()
        val iosAttributionDetails = loadIosAttributionDetails()

        // Skips only when all four last-sent values match and the referrer is already sent or
        // absent. The iOS attribution token and details are not part of this check, so a change to
        // them alone does not cause a send.
        if ((sentToken == token &&
            sentCountry == localeProvider.getCountryCode() &&
            sentLanguage == localeProvider.getLocalCountryName() &&
            sentTimeZone == timeZoneProvider.getTimeZoneOffset()) &&
            (sentInstallReferrer || installReferrer == null)
        ) {
            return
        }

        // Logged whenever the skip check fails, even for a null token, where no request follows.
        analytics.logEvent("pt_server_config_updated")

        // A failure gets one retry; after that the empty onError drops it, nothing is stored, and
        // the next call tries again because the stored values still differ.
        token?.let { fcmToken ->
            authRepository
                .updateRegistrationToken(
                    fcmToken,
                    localeProvider.getLocalCountryName(),
                    localeProvider.getCountryCode(),
                    timeZoneProvider.getTimeZoneOffset(),
                    installReferrer,
                    iosAttributionToken,
                    iosAttributionDetails
                )
                .retry(1)
                .singleSubscribeComputation()
                .subscribe(onError = {}, onSuccess = {
                    if (it.isSuccess) {
                        // Locale, country and offset are read again here, not captured before the
                        // request.
                        preferences.putString(PREFS_KEY_LAST_SENT_TOKEN, fcmToken)
                        preferences.putString(PREFS_KEY_LAST_SENT_LANGUAGE, localeProvider.getLocalCountryName())
                        preferences.putString(PREFS_KEY_LAST_SENT_COUNTRY, localeProvider.getCountryCode())
                        preferences.putInt(PREFS_KEY_LAST_SENT_TIME_ZONE, timeZoneProvider.getTimeZoneOffset())

                        // The sent flags are only ever set to true here and never cleared.
                        if (installReferrer != null) {
                            preferences.putBoolean(PREFS_KEY_INSTALL_REFERRER_SENT, true)
                        }
                        if (iosAttributionToken != null) {
                            preferences.putBoolean(PREFS_KEY_IOS_ATTRIBUTION_TOKEN_SENT, true)
                        }
                        if (iosAttributionDetails != null) {
                            preferences.putBoolean(PREFS_KEY_IOS_ATTRIBUTION_DETAILS_SENT, true)
                        }
                    }
                })
        }
    }

    /**
     * Carries the referrer JSON as its message, so the error reporter receives it.
     */
    class AndroidInstallReferrerRetrieved(message: String) : Error(message)

    companion object {
        private const val PREFS_KEY_LAST_SENT_TOKEN = "last_sent_token"
        private const val PREFS_KEY_LAST_SENT_LANGUAGE = "last_sent_language"
        private const val PREFS_KEY_LAST_SENT_COUNTRY = "last_sent_country"
        private const val PREFS_KEY_LAST_SENT_TIME_ZONE = "last_sent_timezone"
        private const val PREFS_KEY_INSTALL_REFERRER = "android_install_referrer"
        private const val PREFS_KEY_INSTALL_REFERRER_SENT = "android_install_referrer_sent"
        private const val PREFS_KEY_IOS_ATTRIBUTION_TOKEN = "ios_attribution_token"
        private const val PREFS_KEY_IOS_ATTRIBUTION_TOKEN_SENT = "ios_attribution_token_sent"
        private const val PREFS_KEY_IOS_ATTRIBUTION_DETAILS = "ios_attribution_details"
        private const val PREFS_KEY_IOS_ATTRIBUTION_DETAILS_SENT = "ios_attribution_details_sent"
    }
}
