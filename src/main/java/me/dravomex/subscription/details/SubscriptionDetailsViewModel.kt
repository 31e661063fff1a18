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
import app.raid3.getIntValue
import app.ui.style.toLocalizedStyle
import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import h3.p0_2
import i0.c_2
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.extensions.ifNotNullOrEmpty
import me.dravomex.extensions.updateBy
import me.dravomex.repository.StatefulData
import me.dravomex.subscription.model.SubscriptionBenefit
import me.dravomex.subscription.model.SubscriptionDetailsResponse
import me.dravomex.subscription.model.SubscriptionLifecycleState
import me.dravomex.subscription.packets.SubscriptionBenefitItemViewModel
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import ui.text.e_2
import recognition.toStateLiveData
import subscription.SubscriptionManager
import u0.q_2
import u0.s1_2
import u0.v_2

class SubscriptionDetailsViewModel(
    private val subscriptionManager: SubscriptionManager,
    private val dateFormatter: DateFormatting,
    localeUtils: CountryProvider,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<SubscriptionDetailsResponse>(authManager, logger) {
    private val tag = "SubscriptionDetailsViewModel"
    private val isAuthRequired: Boolean = true
    val events = EventsDispatcher<SubscriptionDetailsEvents>(p0_2.c())
    val benefits = MutableObservableData<List<SubscriptionBenefit>?>(null)

    init {
        benefits.ifNotNullOrEmpty()
    }

    val expiryLabel = MutableObservableData<e_2?>(null)
    val isExpiryVisible: ObservableData<Boolean> = expiryLabel.ifNotNull()
    val statusText = MutableObservableData(StringResolver.resolve(StringIds.subscriptionStatusDefault))
    val benefitItemViewModelFactory: () -> SubscriptionBenefitItemViewModel = { SubscriptionBenefitItemViewModel() }
    /**
     * Resolved once, on first access, using the country known at that moment.
     */
    val megaIcon by lazy {
        getIntValue(DrawableIds.megaIcon.toLocalizedStyle(localeUtils.localCountryName))
    }

    /**
     * Later subscriptionState updates only reload when the state is empty, so loaded data is not
     * refetched on each change.
     */
    val observableResponse: ObservableData<StatefulData<SubscriptionDetailsResponse>> =
        q_2.b(
            v_2(
                { _ ->
                    // request the details while the state is still empty
                    if (observableResponse.currentValue() is StatefulData.ResourceEmpty) {
                        loadDetails()
                    }
                },
                s1_2.a(subscriptionManager.subscriptionState)
            ),
            ::onDataStateChanged
        ).toStateLiveData()

    override fun getTag(): String = tag
    override fun isAuthRequired(): Boolean = isAuthRequired
    /**
     * A response with no packet counts as empty even when it reports success.
     */
    override fun isEmptyResponse(data: SubscriptionDetailsResponse?): Boolean = data?.subscriptionPacket == null

    /**
     * A login or logout reloads the details for the new account.
     */
    override fun onAuthStateChanged() {
        loadDetails()
    }

    override fun onAuthenticationRequiredMainButtonClicked() {
        events.dispatchEvent { openAuthentication() }
    }

    override fun onDataLoaded(data: SubscriptionDetailsResponse) {
        // result code 1 closes the screen with a message
        if (data.resultCode != 1) {
            // A null result code also takes this branch, as does any code other than 1.
            benefits.setValue2(data.subscriptionPacket?.subscriptionBenefits)
            (statusText.value as MutableLiveData<e_2>).setValue(
                data.subscriptionPacket?.translatedName?.let {
                    format(
                        StringIds.subscriptionPacketName,
                        it
                    )
                } ?: StringResolver.resolve(
                    StringIds.subscriptionStatusDefault
                )
            )
            expiryLabel.setValue2(
                data.subscriptionPacket?.let { packetMeta ->
                    packetMeta.subscriptionLifecycleStateTimestampSeconds?.let { timestamp ->
                        val timestampMillis = timestamp * 1000L
                        val state = packetMeta.subscriptionLifecycleState
                        // Any other lifecycle state gives null, and a null label hides the expiry
                        // row through isExpiryVisible.
                        when {
                            state == SubscriptionLifecycleState.Active.serverValue -> {
                                format(
                                    StringIds.subscriptionActiveUntil,
                                    dateFormatter.formatWithPattern(timestampMillis, "d MMM, YYYY HH:mm")
                                )
                            }

                            state == SubscriptionLifecycleState.Cancel.serverValue -> {
                                format(
                                    StringIds.subscriptionCancelledUntil,
                                    dateFormatter.formatWithPattern(timestampMillis, "d MMM, YYYY HH:mm")
                                )
                            }

                            else -> null
                        }
                    }
                }
            )
        } else {
            // Finishing and the message go out in one event, so the message still shows as the
            // screen closes.
            events.dispatchEvent {
                finish()
                showMessage(StringResolver.resolve(StringIds.subscriptionNotActive))
            }
        }
    }

    override fun onEmptyResponseMainButtonClicked() {
        events.dispatchEvent { finish() }
    }

    /**
     * A retry repeats the same request as the first load.
     */
    override fun onRetry() {
        loadDetails()
    }

    override fun onAuthRequired() {
        emptyScreenViewModel.update(
            title = StringResolver.resolve(StringIds.authRequiredTitle),
            buttonText = StringResolver.resolve(StringIds.authRequiredButton)
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.update(
            title = StringResolver.resolve(StringIds.emptyResponseTitle),
            buttonText = StringResolver.resolve(StringIds.emptyResponseButton)
        )
    }

    /**
     * The details request is routed through subscriptionState, which observableResponse observes,
     * so a finished load reaches onDataStateChanged.
     */
    internal fun loadDetails() {
        val service = subscriptionManager.service
        c_2.f(
            subscriptionManager.requestCache,
            subscriptionManager.subscriptionState.updateBy(service.getSubscriptionDetails())
        )
    }

    interface SubscriptionDetailsEvents {
        fun openAuthentication()
        fun finish()
        fun showMessage(text: e_2)
    }
}
