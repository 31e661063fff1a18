/*
 * Drives a clan channel chat screen by merging the clan and channel load states from ClanStore
 * into one stateful LiveData. It publishes the clan name and a filtered message list, and records
 * the first shown message as the channel's last-read position. Each message row is a
 * ChannelMessageViewModel built by itemFactory, which hands it callbacks into this class and the
 * translations map. Rows are kept in boundItems so a finished translation can be pushed to all of
 * them. User actions become ViewEvents sent through the main-looper dispatcher, and translation
 * subscriptions are held in disposables until onCleared.
 */
package me.dravomex.clan.channel

import alert.support.DateFormatting as ClanItemSettings
import alert.support.CountryProvider as CurrentUserRepo
import auth.AuthManager
import app.clan.channel.ChannelMessageViewModel
import app.clan.ClanPreviewPrefs
import app.clan.ClanStore
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.observable.subscribe
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import recognition.toStateLiveData
import app.logging.Logger2
import me.dravomex.app.FeatureFlags
import me.dravomex.clan.ClanAnalytics
import me.dravomex.extensions.format
import me.dravomex.network.model.ChannelMessageItem
import me.dravomex.network.model.ChannelResponse
import me.dravomex.network.model.ClanResponse
import app.resource.Resource as StatefulData
import me.dravomex.translation.TranslationAnalytics
import me.dravomex.translation.TranslationManager
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.model3.isSpecialMessage
import app.icons.StringIds as MR
import app.raid3.BrideNorUtilsKt
import translation.observable.TranslationState
import kotlin.Pair

/**
 * The state payload is a pair of clan and channel responses, and the generic Pair casts in
 * isEmptyResponse and onDataLoaded are what this class-wide suppression covers.
 */
@Suppress("UNCHECKED_CAST")
class ClanChannelViewModel(
    val clanId: String,
    val channelId: String,
    val clanManager: ClanStore,
    val lastReadStore: ClanPreviewPrefs,
    val clanAnalytics: ClanAnalytics,
    val translationManager: TranslationManager,
    val translationAnalytics: TranslationAnalytics,
    val currentUser: CurrentUserRepo,
    val itemSettings: ClanItemSettings,
    val featureFlags: FeatureFlags,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<Pair<ClanResponse, ChannelResponse>>(authManager, logger) {

    /**
     * Marks the screen as needing a signed-in user for the base class, and onAuthRequired below
     * builds the prompt shown otherwise.
     */
    override fun isAuthRequired(): Boolean = true

    override val tag: String
        get() = "ClanChannelViewModel"

    /**
     * Events run on an executor bound to the main looper, so every ViewEvents call reaches the
     * view on the UI thread.
     */
    val events = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())

    val clanName = MutableLiveData<String?>(null)
    /**
     * Holds only messages that pass the isSpecialMessage filter in onDataLoaded, and stays null
     * until the first load.
     */
    private val mutableMessages = MutableLiveData<List<ChannelMessageItem>?>(null)
    val messages: LiveData<List<ChannelMessageItem>?> = mutableMessages
    val messageInput = MutableLiveData<String?>(null)
    /** Cleared by the send button when a message goes out. */
    val inputFocused = MutableLiveData(false)

    /**
     * Set from the login state on each loaded or empty response, not from a send in progress.
     */
    private val mutableSending = MutableLiveData(false)
    val sending: LiveData<Boolean> = mutableSending

    /**
     * Seeded from the auth manager at construction and refreshed in onAuthStateChanged.
     */
    private val mutableLoggedIn = MutableLiveData(authManager.isLoggedIn())
    val loggedIn: LiveData<Boolean> = mutableLoggedIn

    /**
     * Null, empty or whitespace-only input such as "  " gives false, while "hi" gives true.
     */
    val sendButtonEnabled = messageInput.map {
        it != null && it.isNotBlank()
    }

    /**
     * Maps message id to translated text, is passed to every row built by itemFactory, and is
     * filled when a translation comes back as Translating.
     */
    private val translations = mutableMapOf<String, String>()

    private val disposables = CompositeDisposable()
    /**
     * Every row created by itemFactory is appended here and this class never removes one, so
     * translation results are broadcast to all rows ever built.
     */
    private val boundItems = mutableListOf<ChannelMessageViewModel>()

    /**
     * The report callback is picked once per row from the login state at creation, so a row built
     * while signed out gets null and keeps it after sign-in.
     */
    val itemFactory: () -> ChannelMessageViewModel = {
        ChannelMessageViewModel(
            itemSettings,
            ::onProfileClicked,
            ::onMessageLongClicked,
            ::onCopyMessageClicked,
            ::onTranslateMessageClicked,
            ::onGoogleTranslateAttributionClicked,
            translations,
            if (authManager.isLoggedIn()) ::onReportActionClicked else null,
            ::onTranslateFinished,
            featureFlags
        ).also { boundItems.add(it) }
    }

    /**
     * Rows with no senderId produce no event.
     */
    private fun onProfileClicked(item: ChannelMessageItem) {
        item.senderId?.let {
            events.dispatchEvent {
                openProfile(it)
            }
        }
    }

    /**
     * A message whose senderId equals the current user's goes straight to the copy handler from
     * inside a dispatched event, and that handler dispatches the clipboard event in turn; any
     * other sender's message opens the action sheet with the row's report flag.
     */
    private fun onMessageLongClicked(channelMessageItem: ChannelMessageItem, displayReportAction: Boolean) {
        logger.error(logTag, "Message long clicked $channelMessageItem")
        if (channelMessageItem.senderId == authProvider.currentUserId()) {
            events.dispatchEvent { onCopyMessageClicked(channelMessageItem) }
        } else {
            events.dispatchEvent { showMessageActions(channelMessageItem, displayReportAction) }
        }
    }

    /**
     * Copies and confirms only when the message has payload content, otherwise the dispatched
     * event does nothing.
     */
    fun onCopyMessageClicked(channelMessageItem: ChannelMessageItem) {
        logger.error(logTag, "Message content copied $channelMessageItem")
        events.dispatchEvent {
            channelMessageItem.messagePayload?.messageContent?.let {
                copyToClipboard(MR.messageCopied.desc(), it)
                showMessage(MR.message_copied_x.format(it))
            }
        }
    }

    /**
     * Only rows built while logged in carry this callback, and a row without senderId is ignored.
     */
    private fun onReportActionClicked(item: ChannelMessageItem) {
        item.senderId?.let {
            events.dispatchEvent {
                reportMessage(it, item.senderName)
            }
        }
    }

    /**
     * Called by a row once its translation is shown, and forwarded so the view can react.
     */
    private fun onTranslateFinished(channelMessageItem: ChannelMessageItem) {
        logger.error(logTag, "Message translation finished $channelMessageItem")
        events.dispatchEvent { messageTranslated(channelMessageItem) }
    }

    /**
     * Emits whenever either the clan or the channel state changes, combined by combineResults, and
     * each result passes through onStatefulDataChanged on the main scheduler before
     * toStateLiveData exposes it.
     */
    val responseState = combineLatest(
        clanManager.clanState(clanId),
        clanManager.channelState(channelId)
    ) { clanResult, channelResult ->
        BrideNorUtilsKt.combineResults(clanResult, channelResult)
    }.doOnBeforeSubscribe {
        // On subscribe the clan is fetched only when its state holds no value yet, while the
        // channel is always reloaded.
        if (clanManager.clanState(clanId).value !is StatefulData.ResourceWithValue<*>) {
            clanManager.loadClan(clanId)
        }
        clanManager.loadChannel(channelId)
    }.observeOn(mainScheduler).doOnBeforeNext(::onStatefulDataChanged).toStateLiveData()

    /**
     * The response counts as empty when the channel half is null or its messages list is null or
     * empty; the clan half is not checked.
     */
    override fun isEmptyResponse(stateData: Pair<ClanResponse, ChannelResponse>): Boolean {
        val messageList = (stateData as Pair<Any?, Any?>?)?.second as ChannelResponse?
        return messageList?.messages.isNullOrEmpty()
    }

    /**
     * Refreshes loggedIn and reloads both clan and channel whatever is cached.
     */
    override fun onAuthStateChanged() {
        mutableLoggedIn.value = authProvider.isLoggedIn()

        clanManager.loadClan(clanId)
        clanManager.loadChannel(channelId)
    }

    @Suppress("ComplexMethod")
    override fun onDataLoaded(data: Pair<ClanResponse, ChannelResponse>) {
        // The non-null assertion throws on a null pair before the typed cast on the next statement
        // smart-casts data.
        data!! as Pair<Any?, Any?>

        @Suppress("UNCHECKED_CAST")
        data as Pair<ClanResponse, ChannelResponse>
        clanName.value = data.first.clan?.name
        mutableMessages.value = data.second.messages?.filter { it.isSpecialMessage }
        mutableSending.value = authProvider.isLoggedIn()

        // The first filtered item is taken as the latest message, and its id and send time become
        // this channel's last-read marker; an empty or null list writes nothing and leaves the
        // stored marker as it was.
        mutableMessages.value?.firstOrNull()?.let { latestMessage ->
            val timestampMs = latestMessage.sendDateTs?.times(1000L)
            lastReadStore.preferences.putString("clan__last_read_message_id_$channelId", latestMessage.id)
            val timestampKey = "clan__last_read_message_timestamp_ms_$channelId"
            // Without a send time the stored timestamp is cleared
            if (timestampMs == null) {
                lastReadStore.preferences.remove(timestampKey)
            } else {
                lastReadStore.preferences.putLong(timestampKey, timestampMs)
            }
        }
    }

    /**
     * Retry reloads both halves unconditionally, unlike the subscribe hook, which skips a clan
     * that already has a value.
     */
    override fun onRetry() {
        clanManager.loadClan(clanId)
        clanManager.loadChannel(channelId)
    }

    /**
     * Shows the empty screen with a sign-up prompt that names the app, and its button dispatches
     * showAuthRequired.
     */
    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            warningMessage = MR.auth_clan_long_desc.format(
                MR.appName.desc()
            ),
            mainButtonTitle = MR.signUp.desc(),
            mainButtonClick = { events.dispatchEvent { showAuthRequired() } }
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            warningMessage = MR.chat_no_messages_message.desc()
        )
        // A channel with no messages yet is loaded too: a signed-in member may write its first message.
        mutableSending.value = authProvider.isLoggedIn()
    }

    /**
     * Disposing first stops pending translation subscriptions from touching boundItems or events
     * after the view model is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Logs the start before checking the content, so a message without content is logged but never
     * translated; each tap adds its own subscription to disposables.
     */
    private fun onTranslateMessageClicked(channelMessageItem: ChannelMessageItem) {
        logger.error(logTag, "Message translate clicked $channelMessageItem")
        translationAnalytics.logTranslationStarted(
            TranslationAnalytics.Source.DirectMessage,
            currentUser.getLocalCountryName()
        )
        channelMessageItem.messagePayload?.messageContent?.let { messageText ->
            disposables += translationManager
                .translateText(messageText)
                .subscribe { translationState ->
                    when (translationState) {
                        is TranslationState.Empty -> {
                            events.dispatchEvent {
                                showMessage(MR.translate_source_message_empty.desc())
                            }
                        }
                        is TranslationState.NotDownloaded -> {
                            // NotDownloaded, Ready and Downloaded each log a failure with a
                            // distinct reason and show the same generic error message.
                            logger.error(logTag, "Translation Failed: Model Download Failed")
                            translationAnalytics.logTranslationFailed(
                                source = TranslationAnalytics.Source.DirectMessage,
                                reason = TranslationAnalytics.FailReason.ModelDownloadFailed,
                                toLanguage = currentUser.getLocalCountryName()
                            )
                            events.dispatchEvent { showMessage(MR.translation_error_generic.desc()) }
                        }
                        is TranslationState.Downloading -> {
                            // Nothing to do
                        }
                        is TranslationState.Ready -> {
                            logger.error(logTag, "Translation Failed: Undefined Language Detected")
                            translationAnalytics.logTranslationFailed(
                                source = TranslationAnalytics.Source.DirectMessage,
                                reason = TranslationAnalytics.FailReason.UndefinedLanguageDetected,
                                toLanguage = currentUser.getLocalCountryName()
                            )
                            events.dispatchEvent { showMessage(MR.translation_error_generic.desc()) }
                        }
                        is TranslationState.Downloaded -> {
                            logger.error(logTag, "Translation Failed: Language Identification Failed")
                            translationAnalytics.logTranslationFailed(
                                source = TranslationAnalytics.Source.DirectMessage,
                                reason = TranslationAnalytics.FailReason.LanguageIdentificationFailed,
                                toLanguage = currentUser.getLocalCountryName()
                            )
                            events.dispatchEvent { showMessage(MR.translation_error_generic.desc()) }
                        }
                        is TranslationState.Translating -> {
                            logger.error(logTag, "Translation Successful: ${translationState.text}")
                            // The text is stored under the message id first so rows created later
                            // can read it, and then the id and text are pushed to every row
                            // already built.
                            translations[channelMessageItem.id] = translationState.text
                            boundItems.forEach { model ->
                                model.updateTranslation(channelMessageItem.id, translationState.text)
                            }
                            translationAnalytics.logTranslationSuccess(
                                TranslationAnalytics.Source.DirectMessage,
                                translationState.fromLanguage,
                                translationState.toLanguage
                            )
                        }
                        // UndefinedLanguage is matched as an object and ignored, as Downloading
                        // is.
                        TranslationState.UndefinedLanguage -> Unit
                        is TranslationState.Failed -> {
                            logger.error(
                                logTag,
                                "Translation Failed: Translation Failed"
                            )
                            translationAnalytics.logTranslationFailed(
                                source = TranslationAnalytics.Source.DirectMessage,
                                reason = TranslationAnalytics.FailReason.TranslationFailed,
                                toLanguage = currentUser.getLocalCountryName()
                            )
                            events.dispatchEvent { showMessage(MR.translation_error_generic.desc()) }
                        }
                    }
                }
        }
    }

    private fun onGoogleTranslateAttributionClicked() {
        events.dispatchEvent { openUrl("http://translate.google.com") }
    }

    /**
     * Reads the current combined state, and if it holds no value, or the clan has no shareLink,
     * nothing is dispatched.
     */
    fun onShareActionClicked() {
        BrideNorUtilsKt.getValueOrNull(responseState
            .value)
            ?.first
            ?.clan
            ?.shareLink
            ?.let { url -> events.dispatchEvent { shareLink(url) } }
    }

    fun onClanInfoActionClicked() {
        events.dispatchEvent { openClanInfo(clanId) }
    }

    fun onShowAsFloatingWindowActionClicked() {
        events.dispatchEvent { showAsFloatingWindow(clanId, channelId) }
    }

    /**
     * Closes this screen once the member has left the clan from the info screen.
     */
    fun onUserLeftClanOnInfoScreen() {
        events.dispatchEvent { finish() }
    }

    /**
     * Implemented by the view, and every call arrives through events on the main looper.
     */
    interface ViewEvents {
        fun reportMessage(senderId: Int, senderName: String?)
        fun showMessageActions(item: ChannelMessageItem, reportAllowed: Boolean)
        fun shareLink(shareLink: String)
        fun openProfile(userId: Int)
        fun showAuthRequired()
        fun copyToClipboard(label: StringDesc, content: String)
        fun showMessage(message: StringDesc)
        fun openUrl(url: String)
        fun messageTranslated(message: ChannelMessageItem)
        fun showAsFloatingWindow(clanId: String, channelId: String)
        fun openClanInfo(clanId: String)
        fun finish()
    }
}
