/*
 * Loads one user's profile through ProfileManager and spreads the loaded user into observable
 * fields for the UI. It also turns button clicks into calls on the Events listener. Profile data
 * flows from getProfileFlow onto the main scheduler, through onResponse, and out as responseState.
 * Subscribing to responseState asks for a refresh only while the state is still empty. A separate
 * subscription to the login state, started at construction and disposed in onCleared, reports
 * logouts as showLoginRequired.
 */
package me.dravomex.profile

import alert.support.DateFormatting
import androidx.lifecycle.MutableLiveData
import app.core2.AppState
import app.icons.StringIds
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import auth.AuthManager
import com.badoo.reaktive.observable.doOnBeforeError
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.threadLocal
import com.badoo.reaktive.scheduler.mainScheduler
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import me.dravomex.app.FeatureFlags
import app.observable.map
import me.dravomex.network.model.PublishedPokemonItem
import me.dravomex.network.model.UserProfile
import me.dravomex.network.model.UserProfileResponse
import me.dravomex.publish.PublishedPokemonItemViewModel
import app.resource.Resource as StatefulData
import me.dravomex.utils.TextHelper
import ui.text.e_2
import recognition.toStateLiveData
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import viewmodel.BaseViewModel

/**
 * Загрузка профиля пользователя.
 *
 * @param userId 0 → профиль текущего пользователя (резолвится из AuthManager.currentUserId).
 */
class UserProfileViewModel(
    private val dateFormatting: DateFormatting,
    private val textHelper: TextHelper,
    private val profileManager: ProfileManager,
    val authManager: AuthManager,
    private val userId: Int,
    val featureFlags: FeatureFlags,
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag: String = "UserProfileViewModel"

    interface Events {
        fun openMessage(user: UserProfile)
        fun showLoginRequired()
        fun openTradeOffers(userId: Int)
        fun copyText(label: e_2, text: String)
        fun shareProfile(text: String)
    }

    /**
     * Events are delivered through an executor bound to the main looper, so listener callbacks run
     * on the main thread.
     */
    val events = EventsDispatcher<Events>(mainThreadExecutor())

    init {
        MutableLiveData<Any?>().value = null
        LinkedHashMap<Any, Any>()
    }

    val displayName = MutableObservableData<String?>(null)
    val displayNameState: ObservableData<String?> = displayName

    val username = MutableObservableData<String?>(null)
    val usernameState: ObservableData<String?> = username

    /**
     * Derived from usernameState rather than set in onResponse, so it updates whenever username
     * changes; null, empty and whitespace-only names all give false.
     */
    val hasUsername = usernameState.map { !it.isNullOrBlank() }

    val location = MutableObservableData<String?>(null)
    val locationState: ObservableData<String?> = location

    val hasLocation = MutableObservableData(false)
    val hasLocationState: ObservableData<Boolean> = hasLocation

    val bio = MutableObservableData<String?>(null)
    val bioState: ObservableData<String?> = bio

    val hasBio = MutableObservableData(false)
    val hasBioState: ObservableData<Boolean> = hasBio

    val statusText = MutableObservableData<String?>(null)
    val statusTextState: ObservableData<String?> = statusText

    val hasStatus = MutableObservableData(false)
    val hasStatusState: ObservableData<Boolean> = hasStatus

    val subscribed = MutableObservableData(false)
    val subscribedState: ObservableData<Boolean> = subscribed

    /**
     * A userId of 0 means the current user. If no one is logged in, currentUserId yields null and
     * the result is 0 again. For example, userId 0 with current user 42 gives 42, and userId 7
     * gives 7.
     */
    fun resolveUserId(): Int {
        return if (userId == 0) {
            authManager.currentUserId() ?: 0
        } else {
            userId
        }
    }

    /**
     * The flow's user id is resolved once, when the view model is built. The subscribe hook reads
     * responseState.value at subscribe time, after this property has been assigned. So a
     * resubscribe with cached data does not trigger another refresh.
     */
    val responseState: ObservableData<StatefulData<UserProfileResponse>> = profileManager.getProfileFlow(resolveUserId())
        .observeOn(mainScheduler)
        .threadLocal()
        .doOnBeforeNext(::onResponse)
        .doOnBeforeError { t -> logger.error(logTag, t.message.toString()) }
        .doOnBeforeSubscribe {
            // Загрузка запускается, только если данных ещё нет
            if (responseState.value is StatefulData.ResourceEmpty) {
                profileManager.refreshProfile(resolveUserId())
            }
        }
        .toStateLiveData()

    /**
     * Builds item view models wired to this view model's boost and remove handlers, sharing its
     * formatting, auth and text helpers.
     */
    private val itemFactory: () -> PublishedPokemonItemViewModel = {
        PublishedPokemonItemViewModel(
            dateFormatting,
            false,
            true,
            authManager,
            null,
            ::onBoostIconClicked,
            ::onRemoveIconClicked,
            textHelper
        )
    }

    /**
     * Only a loaded state updates the fields. Other states, and a loaded response with a null
     * user, leave the previous values in place.
     */
    private fun onResponse(statefulData: StatefulData<UserProfileResponse>) {
        logger.error(logTag, "setResponse $statefulData")
        if (statefulData is StatefulData.ResourceLoaded) {
            val user = statefulData.value.user ?: return

            // The level is appended only when it is positive. For example, username "ash" with
            // level 5 gives "ash, 5", and level 0 or null gives "ash". A null username gives an
            // empty name even if a level exists.
            val name = user.username?.let { baseName ->
                baseName + user.level?.takeIf { it.toInt() > 0 }?.let { level ->
                    ", ${level.toInt()}"
                }.orEmpty()
            } ?: ""
            displayName.setValue(name)

            hasBio.setValue(!user.description.isNullOrEmpty())
            bio.setValue(user.description)

            hasLocation.setValue(!user.welsaLix.isNullOrEmpty())
            location.setValue(
                textHelper.formatWelsaLix(user.welsaLix)
            )

            // The status flag depends only on countryName, while the text is joined from city,
            // state and country.
            hasStatus.setValue(!user.countryName.isNullOrEmpty())
            statusText.setValue(
                textHelper.joinAddress(user.cityName, user.stateName, user.countryName)
            )

            username.setValue(user.username)

            // True only when subscription info is present and isSubscribed is exactly true.
            subscribed.setValue(user.userSubscriptionInfo?.isSubscribed == true)
        }
    }

    private fun onBoostIconClicked(item: PublishedPokemonItem) {
    }

    private fun onRemoveIconClicked(item: PublishedPokemonItem) {
    }

    fun onSendMessageClicked() {
        val value = responseState.value
        // Any state that carries a value is accepted, not just a loaded one, so this also works
        // while a refresh is in progress. A null user dispatches nothing.
        if (value is StatefulData.ResourceWithValue) {
            val user = value.value.user ?: return
            events.dispatchEvent {
                openMessage(user)
            }
        }
    }

    fun onCopyPublicProfileClicked() {
        events.dispatchEvent {
            copyText(StringResolver.resource(StringIds.copyPublicProfile), profileUrl(this@UserProfileViewModel))
        }
    }

    fun onShareProfileClicked() {
        events.dispatchEvent {
            shareProfile(profileUrl(this@UserProfileViewModel))
        }
    }

    fun onTradeOffersClicked() {
        events.dispatchEvent {
            // Passes the constructor userId as given, so 0 is sent when the view model was built
            // for the current user.
            openTradeOffers(userId)
        }
    }

    companion object {
        // Адрес профиля зависит от сборки приложения
        fun profileUrl(model: UserProfileViewModel): String {
            // The host is chosen by the ordinal of AppState.currentApp: ordinal 0 gives the first
            // host, and ordinals 1 to 4 give the second. Any other ordinal throws. The id comes
            // from resolveUserId, so a logged-out own profile yields 0.
            return when (AppState.currentApp.ordinal) {
                0 -> "https://first-site.example/user/${model.resolveUserId()}"
                1, 2, 3, 4 -> "https://second-site.example/user/${model.resolveUserId()}"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Subscribed at construction, so it runs for the whole life of the view model. Each false
     * emission dispatches showLoginRequired, and true emissions are ignored.
     */
    private val authDisposable = authManager.loggedInObservable
        .observeOn(mainScheduler)
        .threadLocal()
        .subscribe { logged ->
            if (!logged) {
                events.dispatchEvent {
                    showLoginRequired()
                }
            }
        }

    override fun onCleared() {
        // Disposing here stops the login subscription from dispatching events after the view model
        // is cleared.
        authDisposable.dispose()
        super.onCleared()
    }
}
