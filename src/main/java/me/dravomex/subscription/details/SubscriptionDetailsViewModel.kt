/*
 * Backs the subscription details screen. observableResponse mirrors the repository's
 * subscriptionState stream and moves it to the main scheduler. It hands each value to
 * onStatefulDataChanged before exposing it as LiveData. Its first subscription triggers
 * loadDetails if the state is still empty. onDataLoaded turns a loaded response into benefits,
 * statusText and expiryLabel, or closes the screen through events. Retries, auth changes and the
 * first subscription all reload through loadDetails, which writes into the same subscriptionState
 * that observableResponse watches.
 */
package me.dravomex.subscription.details

import alert.support.CountryProvider
import alert.support.DateFormatting
import androidx.lifecycle.MutableLiveData
import app.icons.DrawableIds
import app.icons.StringIds
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.raid3.BrideNorUtilsKt.getIntValue
import localization.iconResByCountry
import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.extensions.ifNotNullOrEmpty
import me.dravomex.extensions.loadFrom as updateBy
import app.resource.Resource
import me.dravomex.subscription.model.SubscriptionBenefit
import me.dravomex.subscription.model.SubscriptionDetailsResponse
import me.dravomex.subscription.model.SubscriptionLifecycleState
import me.dravomex.subscription.packets.SubscriptionBenefitItemViewModel
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import dev.icerock.moko.resources.desc.StringDesc
import recognition.toStateLiveData
import subscription.SubscriptionRepository as SubscriptionManager
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import ui.text.e_2
import app.resource.Resource as StatefulData

class SubscriptionDetailsViewModel(
    private val subscriptionManager: SubscriptionManager,
    private val dateFormatter: DateFormatting,
    localeUtils: CountryProvider,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<SubscriptionDetailsResponse>(authManager, logger) {
    override val tag = "SubscriptionDetailsViewModel"
    private val isAuthRequired: Boolean = true
    val events = EventsDispatcher<SubscriptionDetailsEvents>(createExecutorOnMainLooper())
    val benefits = MutableObservableData<List<SubscriptionBenefit>?>(null)

    init {
        benefits.ifNotNullOrEmpty()
    }

    val expiryLabel = MutableObservableData<e_2?>(null)
    /**
     * Follows expiryLabel, which onDataLoaded clears when there is no timestamp or the state is
     * neither Active nor Cancel.
     */
    val isExpiryVisible: ObservableData<Boolean> = expiryLabel.ifNotNull()
    /**
     * Starts on the default status, which onDataLoaded also falls back to when the packet has no
     * translated name.
     */
    @JvmField val statusText = MutableObservableData<StringDesc>(StringResolver.resource(StringIds.subscriptionStatusDefault))
    /**
     * Each call builds a new item view model, one per benefit row.
     */
    val benefitItemViewModelFactory: () -> SubscriptionBenefitItemViewModel = { SubscriptionBenefitItemViewModel() }
    /** The benefit rows' view models, under the name the details screen reads. */
    val benefitItemFactory get() = benefitItemViewModelFactory
    /**
     * Lazy, so the country lookup runs on first read rather than during construction.
     */
    val megaIcon by lazy {
        getIntValue(DrawableIds.megaIcon.iconResByCountry(localeUtils.getLocalCountryName()))
    }

    /**
     * The lambda can read observableResponse itself only because it runs at subscription time,
     * after this property has been assigned.
     */
    val observableResponse: ObservableData<StatefulData<SubscriptionDetailsResponse>> =
        subscriptionManager.subscriptionState
                .doOnBeforeSubscribe { _ ->
                    // request the details while the state is still empty
                    if (observableResponse.value is Resource.ResourceEmpty) {
                        loadDetails()
                    }
                }
                .observeOn(mainScheduler)
                .doOnBeforeNext(::onStatefulDataChanged)
        .toStateLiveData()

    override fun isAuthRequired(): Boolean = isAuthRequired
    /**
     * A response without a subscription packet counts as empty, whatever its result code.
     */
    override fun isEmptyResponse(data: SubscriptionDetailsResponse): Boolean = data?.subscriptionPacket == null

    /** The login state the details are loaded for; the login stream replays it once the view model is built. */
    private var loadedForLoggedIn = authManager.isLoggedIn()

    override fun onAuthStateChanged() {
        // the replayed, unchanged state is skipped: the first load runs when the screen subscribes
        if (authProvider.isLoggedIn() == loadedForLoggedIn) return
        // Recording the new state before loading means a second callback with the same state is
        // skipped.
        loadedForLoggedIn = authProvider.isLoggedIn()
        loadDetails()
    }

    override fun onSignInClicked() {
        events.dispatchEvent { openAuthentication() }
    }

    override fun onDataLoaded(data: SubscriptionDetailsResponse) {
        // result code 1 closes the screen with a message
        if (data.resultCode != 1) {
            // Null when the packet is missing, which leaves the benefit list without content.
            benefits.setValue(data.subscriptionPacket?.subscriptionBenefits)
            (statusText.liveData as MutableLiveData<StringDesc>).setValue(
                data.subscriptionPacket?.translatedName?.let {
                    // Wraps the packet's translated name in the packet-name template.
                    format(
                        StringIds.subscriptionPacketName,
                        it
                    )
                } ?: StringResolver.resource(
                    StringIds.subscriptionStatusDefault
                )
            )
            // A lifecycle timestamp of 1700000000 seconds becomes 1700000000000 ms before
            // formatting with the fixed pattern.
            expiryLabel.setValue(
                data.subscriptionPacket?.let { packetMeta ->
                    packetMeta.subscriptionLifecycleStateTimestampSeconds?.let { timestamp ->
                        val timestampMillis = timestamp * 1000L
                        val state = packetMeta.subscriptionLifecycleState
                        when {
                            // States are matched against the server values of the enum, not the
                            // enum constants.
                            state == SubscriptionLifecycleState.Active.serverValue -> {
                                format(
                                    StringIds.subscriptionActiveUntil,
                                    dateFormatter.formatWithPattern(timestampMillis, "d MMM, yyyy HH:mm")
                                )
                            }

                            // A cancelled packet still shows the time until which it stays usable.
                            state == SubscriptionLifecycleState.Cancel.serverValue -> {
                                format(
                                    StringIds.subscriptionCancelledUntil,
                                    dateFormatter.formatWithPattern(timestampMillis, "d MMM, yyyy HH:mm")
                                )
                            }

                            else -> null
                        }
                    }
                }
            )
        } else {
            // A null result code does not equal 1, so only an explicit 1 reaches this branch. It
            // finishes the screen and shows the not-active message in one dispatch.
            events.dispatchEvent {
                finish()
                showMessage(StringResolver.resource(StringIds.subscriptionNotActive))
            }
        }
    }

    override fun onEmptyResponseAction() {
        // The empty-screen button just closes the screen here instead of retrying.
        events.dispatchEvent { finish() }
    }

    override fun onRetry() {
        loadDetails()
    }

    override fun onAuthRequired() {
        // Its main button is expected to route back through onSignInClicked.
        emptyScreenViewModel.show(
            headerMessage = StringResolver.resource(StringIds.authRequiredTitle),
            mainButtonTitle = StringResolver.resource(StringIds.authRequiredButton)
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerMessage = StringResolver.resource(StringIds.emptyResponseTitle),
            mainButtonTitle = StringResolver.resource(StringIds.emptyResponseButton)
        )
    }

    /**
     * The request is added to the repository's requestCache, so it belongs to the repository
     * rather than to this view model. Its result arrives through subscriptionState.
     */
    internal fun loadDetails() {
        val service = subscriptionManager.service
        subscriptionManager.requestCache.add(
            subscriptionManager.subscriptionState.updateBy(service.getSubscriptionDetails())
        )
    }

    /**
     * Calls go through events, which runs them on the main looper.
     */
    interface SubscriptionDetailsEvents {
        fun openAuthentication()
        fun finish()
        fun showMessage(text: e_2)
    }
}
