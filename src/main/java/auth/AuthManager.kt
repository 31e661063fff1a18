package auth

import app.store.PreferenceStore
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.behavior.BehaviorSubject

/**
 * Keeps the logged-in user's id in the auth store (the main store when there is none) and tells
 * loggedInObservable's subscribers whenever it changes. The registration token is the last one
 * RegistrationManager sent, kept in the main store.
 */
class AuthManager(
    private val store: PreferenceStore,
    private val authStore: PreferenceStore?,
    private val fcmStore: PreferenceStore?
) {
    private val userStore get() = authStore ?: store

    private val loggedIn = BehaviorSubject(isLoggedIn())

    val loggedInObservable: Observable<Boolean> get() = loggedIn

    val userId: Int? get() = currentUserId()

    fun currentUserId(): Int? = userStore.getIntOrNull(KEY_USER_ID)

    fun isLoggedIn(): Boolean = currentUserId() != null

    fun saveUserId(userId: Int?) = setUserId(userId)

    fun setUserId(userId: Int?) {
        if (userId == null) userStore.remove(KEY_PREMIUM)
        if (userId == null) userStore.remove(KEY_USER_ID) else userStore.putInt(KEY_USER_ID, userId)
        loggedIn.onNext(userId != null)
    }

    /** Whether the signed-in user's subscription is active, as the last profile response said. */
    var canAccessPremiumFeatures: Boolean
        get() = userStore.getBoolean(KEY_PREMIUM, false)
        set(value) = userStore.putBoolean(KEY_PREMIUM, value)

    fun getRegistrationToken(): String? = store.getStringOrNull(KEY_REGISTRATION_TOKEN)

    /** Keeps the push token the messaging service was given; getRegistrationToken reads it back. */
    fun subscribeToTopic(token: String) = store.putString(KEY_REGISTRATION_TOKEN, token)

    private companion object {
        const val KEY_USER_ID = "user_id"
        const val KEY_REGISTRATION_TOKEN = "last_sent_token"
        const val KEY_PREMIUM = "premium_access"
    }
}
