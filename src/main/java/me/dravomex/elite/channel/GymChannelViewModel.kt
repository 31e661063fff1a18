/*
 * Drives a gym channel screen by combining the gym state and the channel state from
 * eliteRaidManager into one stateful stream. Each emitted value goes to onStatefulDataChanged, and
 * the overrides here handle the loaded, empty and auth outcomes. Loaded data fills gymName and
 * messages, and it stores a read marker in readMarkers.prefs keyed by channelId. Row view models
 * come from itemFactory; all of them share translatedMessages and are kept in messageItems, so one
 * finished translation reaches every row. The view is reached only through events, and translation
 * subscriptions live in disposables until onCleared.
 */
package me.dravomex.elite.channel

import alert.support.CountryProvider
import alert.support.DateFormatting
import alert.support.DialogDefinition
import app.clan.channel.ChannelMessageViewModel
import com.badoo.reaktive.disposable.CompositeDisposable
import app.logging.Logger2
import app.model3.isSpecialMessage
import app.observable.MutableObservableData
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.desc as toStringDesc
import app.raid3.BrideNorUtilsKt
import app.raid3.BrideNorUtilsKt.getValueOrNull
import app.trade3.OnboardingPreferences
import app.util.errorCategory
import auth.AuthManager
import com.badoo.reaktive.observable.combineLatest
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import me.dravomex.app.FeatureFlags
import me.dravomex.elite.EliteRaidAnalytics
import me.dravomex.elite.EliteRaidManager
import me.dravomex.extensions.format
import me.dravomex.network.model.ChannelMessageItem
import me.dravomex.network.model.ChannelResponse
import me.dravomex.network.model.TorbeTec
import me.dravomex.network.model.GymResponse
import app.resource.Resource as StatefulData
import me.dravomex.translation.TranslationAnalytics
import me.dravomex.translation.TranslationManager
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.subscribe
import recognition.toStateLiveData
import resources.Strings
import com.badoo.reaktive.disposable.plusAssign
import me.dravomex.extensions.singleOnMainThread as observe
import com.badoo.reaktive.single.subscribe as subscribeWithLoading
import text.StringDesc
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import translation.observable.TranslationState
import app.ui2.ItemSourceViewModel

/**
 * The base class works on the gym and channel responses as one pair, so both must be present
 * before any onDataLoaded call.
 */
class GymChannelViewModel(
    val gymId: String,
    val channelId: String,
    val eliteRaidManager: EliteRaidManager,
    private val readMarkers: OnboardingPreferences,
    val analytics: EliteRaidAnalytics,
    private val translationManager: TranslationManager,
    private val translationAnalytics: TranslationAnalytics,
    private val userSettings: CountryProvider,
    private val userProfileProvider: DateFormatting,
    private val featureFlags: FeatureFlags,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<Pair<GymResponse, ChannelResponse>>(authManager, logger), ItemSourceViewModel<ChannelMessageItem> {
    companion object {
        /**
         * Used both as the log tag in every logger call and as the tag override below.
         */
        private const val logTag = "GymChannelViewModel"
    }

    /**
     * Marks the screen as needing a signed-in user; onAuthRequired below supplies the empty screen
     * shown otherwise.
     */
    override fun isAuthRequired(): Boolean = true

    /**
     * The callbacks the view implements; every call here goes through events, never directly.
     */
    interface ViewEvents {
        fun openTorbeTec(gymId: String)
        fun showMessage(text: StringDesc)
        fun showMessageActions(text: ChannelMessageItem, isReportAvailable: Boolean)
        fun openProfile(senderUserId: Int)
        fun showAuthentication()
        fun showDialog(d: DialogDefinition)
        fun shareUrl(url: String)
        fun finish()
        fun openUrl(url: String)
        fun notifyTranslationFinished(item: ChannelMessageItem?)
        fun copyToClipboard(label: StringDesc, text: String)
        fun reportMessage(senderUserId: Int, senderName: String?)
    }

    /**
     * Dispatched events run on the main looper executor, so handlers can touch views even when
     * they are sent from a subscription callback.
     */
    val events = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())
    val gymName = MutableObservableData<String?>(null)
    /**
     * Read-only view of mutableMessages through a property reference; the delegate is resolved on
     * access, so declaring the backing field afterwards works.
     */
    val messages by ::mutableMessages
    private val mutableMessages = MutableObservableData<List<ChannelMessageItem>?>(null)
    val draftMessage = MutableObservableData<String?>(null)

    /**
     * Null or blank drafts disable sending; for example "  " gives false and "hi" gives true.
     */
    val sendButtonEnabled = draftMessage.map { draftMessage -> draftMessage?.isNotBlank() ?: false }

    /**
     * Keyed by message id and passed to every row view model, so rows created after a translation
     * finished can still show it.
     */
    val translatedMessages: MutableMap<String, String> = mutableMapOf()

    /**
     * Holds the translation subscriptions started from row callbacks; onCleared disposes them.
     */
    private val disposables = CompositeDisposable()

    // Loads the gym only when no value is present yet; the channel is always refreshed on subscribe
    val observableResponse = combineLatest(
        eliteRaidManager.getGymState(gymId),
        eliteRaidManager.getChannelState(channelId)
    ) { first, second ->
        BrideNorUtilsKt.combineResults(first, second)
    }.doOnBeforeSubscribe {
        // Copies the ids to locals before the fetch checks; this block runs on every subscription,
        // so each new observer triggers a channel fetch.
        val gymId = this.gymId
        val channelId = this.channelId

        if (eliteRaidManager.getGymState(gymId).value !is StatefulData.ResourceWithValue<*>) {
            eliteRaidManager.fetchGym(gymId)
        }

        eliteRaidManager.fetchGymChannel(channelId)
    }.observeOn(mainScheduler)
        .doOnBeforeNext(::onStatefulDataChanged)
        .toStateLiveData()

    /**
     * Shows the sign-in prompt in the empty screen; its button asks the view to start
     * authentication.
     */
    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            warningMessage = Strings.authRequiredTitle.format(
                Strings.authRequiredSubject.desc()
            ),
            mainButtonTitle = Strings.signIn.desc(),
            mainButtonClick = {
                events.dispatchEvent { showAuthentication() }
            }
        )
    }

    /**
     * Each itemFactory call appends its row here; translation results are pushed to all of them.
     */
    private val messageItems = mutableListOf<ChannelMessageViewModel>()

    /**
     * Each invocation builds a fresh row view model wired to this view model's callbacks and
     * shared translation map.
     */
    val itemFactory = {
        ChannelMessageViewModel(
            dateUtils = userProfileProvider,
            onClick = { item ->
                item.senderId?.let { senderId ->
                    events.dispatchEvent { openProfile(senderId) }
                }
            },
            onLongClick = { item, isReportAvailable ->
                logger.error(logTag, "Message long clicked $item")

                if (item.senderId == authProvider.currentUserId()) {
                    // A long click on the current user's own message copies it; a long click on
                    // anyone else's message opens the actions sheet with the report flag the row
                    // supplies.
                    events.dispatchEvent { onCopyMessageClicked(item) }
                } else {
                    events.dispatchEvent { showMessageActions(item, isReportAvailable) }
                }
            },
            onCopy = { item ->
                onCopyMessageClicked(item)
            },
            onTranslate = { item ->
                logger.error(logTag, "Message translate clicked $item")

                translationAnalytics.logTranslationStarted(
                    source = TranslationAnalytics.Source.DirectMessage,
                    toLanguage = userSettings.getLocalCountryName()
                )

                item.messagePayload?.messageContent?.let { content ->
                    disposables += translationManager.translateText(content)
                        .subscribe(
                            onNext = {
                                val source = TranslationAnalytics.Source.DirectMessage
                                when (it) {
                                    // A download in progress needs no feedback; the stream is
                                    // expected to emit a later state.
                                    TranslationState.Downloading -> { /* no-op */
                                    }
                                    // Ready, Downloaded, NotDownloaded and Failed are each logged
                                    // as failures with their own reason and show the same
                                    // translationFailed message.
                                    TranslationState.Ready -> {
                                        logger.error(logTag, "Translation Failed: Undefined Language Detected")
                                        translationAnalytics.logTranslationFailed(
                                            source = source,
                                            reason = TranslationAnalytics.FailReason.UndefinedLanguageDetected,
                                            toLanguage = userSettings.getLocalCountryName()
                                        )
                                        events.dispatchEvent { showMessage(Strings.translationFailed.desc()) }
                                    }
                                    TranslationState.Downloaded -> {
                                        logger.error(logTag, "Translation Failed: Language Identification Failed")
                                        translationAnalytics.logTranslationFailed(
                                            source = source,
                                            reason = TranslationAnalytics.FailReason.LanguageIdentificationFailed,
                                            toLanguage = userSettings.getLocalCountryName()
                                        )
                                        events.dispatchEvent { showMessage(Strings.translationFailed.desc()) }
                                    }
                                    TranslationState.NotDownloaded -> {
                                        logger.error(logTag, "Translation Failed: Model Download Failed")
                                        translationAnalytics.logTranslationFailed(
                                            source = source,
                                            reason = TranslationAnalytics.FailReason.ModelDownloadFailed,
                                            toLanguage = userSettings.getLocalCountryName()
                                        )
                                        events.dispatchEvent { showMessage(Strings.translationFailed.desc()) }
                                    }
                                    TranslationState.Failed -> {
                                        logger.error(logTag, "Translation Failed: Translation Failed")
                                        translationAnalytics.logTranslationFailed(
                                            source = source,
                                            reason = TranslationAnalytics.FailReason.TranslationFailed,
                                            toLanguage = userSettings.getLocalCountryName()
                                        )
                                        events.dispatchEvent { showMessage(Strings.translationFailed.desc()) }
                                    }
                                    is TranslationState.Translating -> {
                                        // The translated text is stored first, so rows built later
                                        // read it from the shared map, and then it is pushed to
                                        // every existing row.
                                        logger.error(logTag, "Translation Successful: ${it.text}")
                                        translatedMessages[item.id] = it.text
                                        messageItems.forEach { viewModel ->
                                            viewModel.updateTranslation(item.id, it.text)
                                        }
                                        translationAnalytics.logTranslationSuccess(
                                            source = source,
                                            fromLanguage = it.fromLanguage,
                                            toLanguage = it.toLanguage
                                        )
                                    }
                                    // Empty shows a distinct unavailable message instead of the
                                    // failure message, and it logs no failure.
                                    TranslationState.Empty -> {
                                        events.dispatchEvent { showMessage(Strings.translationUnavailable.desc()) }
                                    }
                                    // UndefinedLanguage produces no message and no analytics
                                    // event.
                                    TranslationState.UndefinedLanguage -> Unit
                                }
                            }
                        )
                }
            },
            onRetry = {
                events.dispatchEvent { openUrl("http://translate.google.com") }
            },
            translatedMessages = translatedMessages,
            onDelete = if (authManager.isLoggedIn()) {
                { item: ChannelMessageItem ->
                    item.senderId?.let { senderId ->
                        events.dispatchEvent { reportMessage(senderId, item.senderName) }
                    }
                }
            } else {
                // The auth state is read once per factory call, so a row built while signed out
                // gets no report handler until it is recreated.
                null
            },
            onEdited = { item ->
                logger.error(logTag, "Message translation finished $item")
                events.dispatchEvent { notifyTranslationFinished(item) }
            },
            featureFlags = featureFlags
        ).also { messageItems.add(it) }
    }

    /**
     * Input is enabled only after data or an empty response arrives and the user is signed in;
     * until then it stays false.
     */
    val messageInputEnabled by ::mutableLoading
    private val mutableLoading = MutableObservableData(false)

    val loggedIn by ::mutableLoggedIn
    /**
     * Seeded from authManager at construction and updated only in onAuthStateChanged.
     */
    private val mutableLoggedIn = MutableObservableData(authManager.isLoggedIn())

    /**
     * Does nothing but log when the message has no payload or no content; otherwise it copies the
     * content and confirms with the copied text.
     */
    fun onCopyMessageClicked(channelMessageItem: ChannelMessageItem) {
        logger.error(logTag, "Message content copied $channelMessageItem")
        events.dispatchEvent {
            channelMessageItem.messagePayload?.messageContent?.let { content ->
                copyToClipboard(Strings.messageClipboardLabel.desc(), content)
                showMessage(Strings.messageCopied.format(content))
            }
        }
    }

    /**
     * Refetches both the gym and the channel, even if cached data exists, because the visible
     * content may depend on the new auth state.
     */
    override fun onAuthStateChanged() {
        mutableLoggedIn.value = authProvider.isLoggedIn()

        eliteRaidManager.fetchGym(gymId)
        eliteRaidManager.fetchGymChannel(channelId)
    }

    /**
     * Only messages whose isSpecialMessage is true are kept, so a non-empty response can still
     * show an empty list.
     */
    override fun onDataLoaded(data: Pair<GymResponse, ChannelResponse>) {
        gymName.value = data.first.gym?.name

        mutableMessages.value = data.second.messages?.filter { it.isSpecialMessage }

        // Reuses the loading flag as the input-enabled switch, tying it to the sign-in state.
        mutableLoading.value = authProvider.isLoggedIn()

        // remember the first shown message as the last read one of this channel
        mutableMessages.value?.firstOrNull()?.let { lastMessage ->
            val timestamp = lastMessage.sendDateTs?.toLong()?.times(other = 1000L)
            // The id is always written, while the timestamp converts seconds to milliseconds, so
            // 1700 becomes 1700000; a missing timestamp removes any older value so that no stale
            // time remains next to the new id.
            readMarkers.prefs.putString("clan__last_read_message_id_$channelId", lastMessage.id)
            val timestampKey = "clan__last_read_message_timestamp_ms_$channelId"
            if (timestamp == null) {
                readMarkers.prefs.remove(timestampKey)
            } else {
                readMarkers.prefs.putLong(timestampKey, timestamp)
            }
        }
    }

    /**
     * Reached when the unfiltered message list is null or empty, as decided by isEmptyResponse.
     */
    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            warningMessage = Strings.noChannelMessages.desc()
        )
        // A channel with no messages yet is loaded too: a signed-in member may write its first message.
        mutableLoading.value = authProvider.isLoggedIn()
    }

    /**
     * Checks the raw response list before filtering, so a channel whose messages are all filtered
     * out goes to onDataLoaded and not to this empty path.
     */
    override fun isEmptyResponse(data: Pair<GymResponse, ChannelResponse>): Boolean =
        data?.second?.messages.isNullOrEmpty()

    override val tag: String get() = Companion.logTag

    /**
     * Translation subscriptions are disposed before the base cleanup runs.
     */
    override fun onCleared() {
        disposables.dispose()

        super.onCleared()
    }

    /**
     * Unlike the subscribe path, a retry always refetches the gym as well as the channel.
     */
    override fun onRetry() {
        eliteRaidManager.fetchGym(gymId)
        eliteRaidManager.fetchGymChannel(channelId)
    }

    fun onTorbeTecActionClicked() {
        events.dispatchEvent { openTorbeTec(gymId) }
    }

    fun onUserLeftGymOnInfoScreen() {
        events.dispatchEvent { finish() }
    }

    /**
     * Only shows the confirmation dialog; leaving happens when its positive button is pressed.
     */
    fun onLeaveActionClicked(
        gym: TorbeTec
    ) = events.dispatchEvent {
        showDialog(leaveGymDialog(gym))
    }

    /** The confirm dialog for leaving the gym: its leave button leaves it. */
    fun leaveGymDialog(gym: TorbeTec) =
            DialogDefinition(
                title = Strings.leaveGymTitle.format(gym.name.orEmpty()),
                message = Strings.leaveGymMessage.format(gym.name.orEmpty()),
                positiveButton = Strings.leave.desc(),
                onPositiveButtonClicked = {
                    val gymId = gymId

                    eliteRaidManager.leaveGym(gymId = gymId)
                        .observe()
                        .subscribeWithLoading(
                            onSuccess = {
                                if (it.isSuccess) {
                                    // On success the gym name comes from the latest combined
                                    // response, and it falls back to an empty name when no value
                                    // is held; the screen then closes.
                                    analytics.analytics.logEvent("pt_gym_left")
                                    events.dispatchEvent {
                                        showMessage(
                                            Strings.gymLeft.format(
                                                getValueOrNull(observableResponse.value)?.first?.gym?.name.orEmpty()
                                            )
                                        )
                                        finish()
                                    }
                                } else {
                                    // Codes 1 (not a member) and 2 (gym missing) close the screen,
                                    // because it no longer applies; any other code keeps the
                                    // screen open.
                                    when (it.resultCode) {
                                        1 -> {
                                            analytics.onGymLeaveFailed(EliteRaidAnalytics.GymLeaveFailReason.NotAMember)
                                            events.dispatchEvent {
                                                showMessage(Strings.notGymMember.desc())
                                                finish()
                                            }
                                        }
                                        2 -> {
                                            analytics.onGymLeaveFailed(EliteRaidAnalytics.GymLeaveFailReason.GymNotExists)
                                            events.dispatchEvent {
                                                showMessage(Strings.gymNotFound.desc())
                                                finish()
                                            }
                                        }
                                        else -> {
                                            // A server-supplied message is shown as-is; without
                                            // one, the generic error text is used.
                                            if (it.message != null) {
                                                analytics.onGymLeaveFailed(EliteRaidAnalytics.GymLeaveFailReason.ServerErrorWithMessage)
                                                events.dispatchEvent {
                                                    showMessage(it.message.toStringDesc())
                                                }
                                            } else {
                                                analytics.onGymLeaveFailed(EliteRaidAnalytics.GymLeaveFailReason.ServerError)
                                                events.dispatchEvent {
                                                    showMessage(Strings.somethingWentWrong.desc())
                                                }
                                            }
                                        }
                                    }
                                }
                            },
                            onError = {
                                analytics.sendGymLeaveFailed(errorCategory(it))
                                events.dispatchEvent {
                                    // Transport or other errors are grouped by errorCategory for
                                    // analytics, and the screen stays open.
                                    showMessage(Strings.somethingWentWrong.desc())
                                }
                            }
                        )
                },
                negativeButton = Strings.cancel.desc()
            )

    /** The row view models of the channel's messages. */
    override fun itemSource() = itemFactory
}
