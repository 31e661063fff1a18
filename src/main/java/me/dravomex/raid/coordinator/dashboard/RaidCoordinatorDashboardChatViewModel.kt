/*
 * Drives the chat screen of one raid room. It merges the room's message state and info state from
 * RaidManager into one stateful pair, turns the loaded pair into message, input and sending
 * LiveData, and sends typed messages back through RaidManager. Each message row gets an item view
 * model from itemFactory. That row's callbacks turn taps into ChatEvents dispatched on the main
 * thread, look up room members for kick and report, or start a translation. Translated texts are
 * kept in one map that every row receives, and each result is pushed to every row built so far.
 * Send and translation subscriptions share one CompositeDisposable, which is disposed when the
 * view model is cleared.
 */
package me.dravomex.raid.coordinator.dashboard

import app.raid3.BrideNorUtilsKt
import auth.AuthManager
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.subscribe
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import app.logging.Logger2 as Logger
import me.dravomex.app.FeatureFlags
import me.dravomex.conversation.bridenor.BrideNorMessageItemViewModel
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorInfoResponse
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.network.model.BrideNorResponse
import me.dravomex.raid.RaidManager
import app.resource.Resource
import me.dravomex.translation.TranslationAnalytics
import me.dravomex.translation.TranslationManager
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.menu.ConversationState
import recognition.isKickMessage
import recognition.isSystemMessage
import recognition.toStateLiveData
import app.logging2.ErrorReporter
import resources.Strings
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.doOnBeforeError
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.observable.doOnBeforeNext as onEach
import alert.support.CountryProvider
import alert.support.DateFormatting
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import translation.observable.TranslationState
import app.resource.Resource as StatefulData

/**
 * The base class works on the pair of room response and info response, and getRoomResponse picks
 * the first half. roomId selects the room for every RaidManager call made here.
 */
class RaidCoordinatorDashboardChatViewModel(
    private val roomId: Int,
    private val messageRepository: DateFormatting,
    private val raidManager: RaidManager,
    private val errorReporter: ConversationState,
    private val firebaseCrashlytics: ErrorReporter,
    private val currentUserProvider: CountryProvider,
    private val translationManager: TranslationManager,
    private val translationAnalytics: TranslationAnalytics,
    private val featureFlags: FeatureFlags,
    authManager: AuthManager,
    logger: Logger,
) : BaseStatefulDataViewModel<Pair<BrideNorResponse, BrideNorInfoResponse>>(authManager, logger) {

    override val tag = "RaidDashboardChatViewModel"
    val enabled = true

    /**
     * The hosting screen implements these callbacks, and every call to them in this class goes
     * through events.dispatchEvent.
     */
    interface ChatEvents {
        fun showMessage(message: StringDesc)
        fun showMessageTranslated(item: BrideNorMessageItem)
        fun openProfile(userId: Int)
        fun kickMember(member: BrideNorMemberItem)
        fun reportMember(member: BrideNorMemberItem)
        fun copyToClipboard(description: StringDesc, text: String)
        fun showMessageMenu(item: BrideNorMessageItem, displayKick: Boolean, displayReport: Boolean)
        fun openUrl(url: String)
    }

    /**
     * Dispatched events run on the main looper, so listener callbacks run on the main thread
     * whichever thread dispatched them.
     */
    val events = EventsDispatcher<ChatEvents>(mainThreadExecutor())

    /** The screen that hosts the chat and hears its events. */
    interface EventListener : ChatEvents

    /**
     * Stays null until the first load, when onDataLoaded replaces it with the room's messages.
     */
    private val messagesState = MutableLiveData<List<BrideNorMessageItem>?>(null)
    val messages: LiveData<List<BrideNorMessageItem>?> = messagesState

    /**
     * Two-way text of the input box. A null or blank value keeps sendButtonEnabled false; for
     * example, "   " gives false and " a" gives true.
     */
    val inputTextState = MutableLiveData<String?>(null)
    val sendButtonEnabled: LiveData<Boolean> =
        inputTextState.map { !it.isNullOrBlank() }

    /**
     * Written only by onDataLoaded. It is true when the room reports isReadOnly == false, and
     * false when isReadOnly is true or null.
     */
    private val isSending = MutableLiveData(false)
    val isSendingState: LiveData<Boolean> = isSending

    /**
     * True only when the room's isReadOnly is true. displayInputField inverts it, so a null
     * isReadOnly still shows the input field.
     */
    val inputFieldSource = MutableLiveData(false)
    val displayInputField: LiveData<Boolean> =
        inputFieldSource.map { !it }

    /**
     * Maps a message id to its translated text. The translate callback fills it, and this same map
     * instance is handed to every row as translatedMessages.
     */
    private val translations = mutableMapOf<Int, String>()
    /**
     * Every row built by itemFactory is appended here, so a finished translation is passed to all
     * rows built so far.
     */
    private val messageItemViewModels = mutableListOf<BrideNorMessageItemViewModel>()

    /**
     * Each call builds a new row view model wired to this view model's callbacks and records it in
     * messageItemViewModels. The logged-in checks for edit and delete run on each call, so rows
     * built while signed out get null for both.
     */
    val itemFactory: () -> BrideNorMessageItemViewModel = {
        BrideNorMessageItemViewModel(
            authManager,
            messageRepository,
            onTranslationReceived = { userId, name ->
                val currentUserId = authManager.currentUserId()
                if (currentUserId == null || userId != currentUserId) {
                    // A profile opens only for other users. When nobody is signed in,
                    // currentUserId is null and every profile tap opens one.
                    logger.error(tag, "Profile clicked: $userId $name")
                    events.dispatchEvent { openProfile(userId) }
                }
            },
            onItemAction = { item, displayKick, displayReport ->
                logger.error(tag, "Message long clicked $item")
                val currentUserId = authManager.currentUserId()
                if (item.senderId == currentUserId || item.isSystemMessage) {
                    // Own and system messages skip the menu and go straight to copy. Inside the
                    // event block, onCopyMessageClicked resolves to this view model's method,
                    // since ChatEvents has no such member.
                    events.dispatchEvent { onCopyMessageClicked(item) }
                } else {
                    // Messages from other senders get the menu, with the kick and report flags
                    // passed through from the row unchanged.
                    events.dispatchEvent { showMessageMenu(item, displayKick, displayReport) }
                }
            },
            onFirstAction = { item ->
                onCopyMessageClicked(item)
            },
            onSecondAction = { item ->
                logger.error(tag, "Message translate clicked $item")
                translationAnalytics.logTranslationStarted(
                    TranslationAnalytics.Source.BrideNorMessage,
                    currentUserProvider.getLocalCountryName()
                )
                item.messageContent?.let { message ->
                    val cleanedText = message
                        .replace("\\s".toRegex(), "")
                        .lowercase()
                    // "anr" is translated as its spelled-out form
                    var text = if (cleanedText == "anr") {
                        "Added and ready"
                    } else message

                    // Each translate tap adds a subscription that lasts until onCleared, and every
                    // state the stream emits is handled below. Before sending, the text is checked
                    // with whitespace removed and in lower case; for example, "A N R" becomes
                    // "anr", so the spelled-out phrase is sent in place of the raw text.
                    disposables += translationManager.translateText(text)
                        .subscribe {
                            val source = TranslationAnalytics.Source.BrideNorMessage
                            when (it) {
                                // Empty only tells the user that translation is unavailable; no
                                // failure is logged to analytics.
                                TranslationState.Empty -> {
                                    events.dispatchEvent { showMessage(Strings.translationUnavailable.desc()) }
                                }
                                TranslationState.Downloading -> {
                                    // no-op
                                }
                                // The Downloaded state is reported as a language identification
                                // failure, with the local country name as the target language.
                                TranslationState.Downloaded -> {
                                    logger.error(
                                        tag,
                                        "Translation Failed: Language Identification Failed"
                                    )
                                    translationAnalytics.logTranslationFailed(
                                        source,
                                        TranslationAnalytics.FailReason.LanguageIdentificationFailed,
                                        toLanguage = currentUserProvider.getLocalCountryName()
                                    )
                                    events.dispatchEvent { showMessage(Strings.translationFailed.desc()) }
                                }
                                // The Ready state is reported as an undefined-language failure and
                                // shows the same failure message.
                                TranslationState.Ready -> {
                                    logger.error(
                                        tag,
                                        "Translation Failed: Undefined Language Detected"
                                    )
                                    translationAnalytics.logTranslationFailed(
                                        source,
                                        TranslationAnalytics.FailReason.UndefinedLanguageDetected,
                                        toLanguage = currentUserProvider.getLocalCountryName()
                                    )
                                    events.dispatchEvent { showMessage(Strings.translationFailed.desc()) }
                                }
                                // Failed is logged with the generic translation failure reason.
                                TranslationState.Failed -> {
                                    logger.error(tag, "Translation Failed: Translation Failed")
                                    translationAnalytics.logTranslationFailed(
                                        source,
                                        TranslationAnalytics.FailReason.TranslationFailed,
                                        toLanguage = currentUserProvider.getLocalCountryName()
                                    )
                                    events.dispatchEvent { showMessage(Strings.translationFailed.desc()) }
                                }
                                // NotDownloaded is reported as a model download failure.
                                TranslationState.NotDownloaded -> {
                                    logger.error(tag, "Translation Failed: Model Download Failed")
                                    translationAnalytics.logTranslationFailed(
                                        source,
                                        TranslationAnalytics.FailReason.ModelDownloadFailed,
                                        toLanguage = currentUserProvider.getLocalCountryName()
                                    )
                                    events.dispatchEvent { showMessage(Strings.translationFailed.desc()) }
                                }
                                // UndefinedLanguage is ignored, with no message and no analytics.
                                TranslationState.UndefinedLanguage -> Unit
                                is TranslationState.Translating -> {
                                    logger.error(tag, "Translation Successful: ${it.text}")
                                    // The text is stored by message id, so translating the same
                                    // message again replaces the earlier text. Every recorded row
                                    // is then given the id and the text.
                                    translations[item.id] = it.text
                                    messageItemViewModels.forEach { vm ->
                                        vm.onTranslationResultReceived(item.id, it.text)
                                    }
                                    translationAnalytics.logTranslationSuccess(
                                        source,
                                        it.fromLanguage,
                                        it.toLanguage
                                    )
                                }
                            }
                        }
                }
            },
            onDismiss = {
                events.dispatchEvent { openUrl("http://translate.google.com") }
            },
            translatedMessages = translations,
            onThirdAction = { item ->
                val roomState = observableResponse.value
                if (item.isKickMessage && roomState is Resource.ResourceWithValue) {
                    // This acts only on kick messages while room data is loaded. The sender is
                    // matched against the room's members, and a null member list or no match
                    // dispatches nothing.
                    getRoomResponse(roomState.value).members
                        ?.firstOrNull { it.id == item.senderId }
                        ?.let { member ->
                            events.dispatchEvent { kickMember(member) }
                        }
                }
            },
            onEditAction = if (authManager.isLoggedIn()) {
                { item: BrideNorMessageItem ->
                    val roomState = observableResponse.value
                    // Passed as the edit action, this looks up the sender among the room members
                    // the same way and dispatches kickMember.
                    if (roomState is StatefulData.ResourceWithValue) {
                        getRoomResponse(roomState.value).members
                            ?.firstOrNull { it.id == item.senderId }
                            ?.let { member ->
                                events.dispatchEvent { kickMember(member) }
                            }
                    }
                }
            } else null,
            onDeleteAction = if (authManager.isLoggedIn()) {
                { item: BrideNorMessageItem ->
                    val roomState = observableResponse.value
                    // Uses the same member lookup as above but dispatches reportMember.
                    if (roomState is StatefulData.ResourceWithValue) {
                        getRoomResponse(roomState.value).members
                            ?.firstOrNull { it.id == item.senderId }
                            ?.let { member ->
                                events.dispatchEvent { reportMember(member) }
                            }
                    }
                }
            } else null,
            onTranslationShown = { item ->
                logger.error(tag, "Message translation finished $item")
                events.dispatchEvent { showMessageTranslated(item) }
            },
            featureFlags = featureFlags,
        ).also { itemViewModel ->
            messageItemViewModels.add(itemViewModel)
        }
    }

    /**
     * The value from the first stream becomes the first argument to combineResults. combineLatest
     * emits only after both streams have emitted once, and then again on each later change of
     * either stream.
     */
    val observableResponse = combineLatest(
        raidManager.getBrideNorState(roomId),
        raidManager.getBrideNorInfoState(roomId)
    ) { info, brideNor ->
        BrideNorUtilsKt.combineResults(info, brideNor)
    }.observeOn(mainScheduler).onEach {
        // Each combined state is handed to the base class on the main scheduler, so any LiveData
        // writes that follow happen on the main thread.
        onStatefulDataChanged(it)
    }.toStateLiveData()

    /**
     * Holds the send and translation subscriptions; observableResponse is not added here.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // Disposing first stops pending send and translation results from writing LiveData or
        // dispatching events after the view model is cleared.
        disposables.dispose()
        super.onCleared()
    }

    /**
     * The room chat loads without sign-in.
     */
    override fun isAuthRequired() = false

    /**
     * Reloads both halves of the pair, info first. The new values reach the screen through
     * observableResponse, not through a return value.
     */
    override fun onRetry() {
        raidManager.refreshBrideNorInfo(roomId)
        raidManager.refreshBrideNor(roomId)
    }

    /**
     * A sign-in change refetches both parts in the same way as onRetry.
     */
    override fun onAuthStateChanged() {
        raidManager.refreshBrideNorInfo(roomId)
        raidManager.refreshBrideNor(roomId)
    }

    /**
     * For example, isReadOnly true gives isSending false and hides the input; false gives
     * isSending true and shows it; null gives false and still shows it.
     */
    override fun onDataLoaded(data: Pair<BrideNorResponse, BrideNorInfoResponse>) {
        isSending.value = getRoomResponse(data).isReadOnly == false
        inputFieldSource.value = getRoomResponse(data).isReadOnly == true
        messagesState.value = getRoomResponse(data).messages
    }

    /**
     * For example, a room with two messages still counts as empty when its info response has a
     * null brideNor.
     */
    override fun isEmptyResponse(data: Pair<BrideNorResponse, BrideNorInfoResponse>): Boolean {
        // The state is empty when there is no data yet, when the room has no messages, or when the
        // info response has no brideNor. Any one of these is enough.
        return data?.let { getRoomResponse(it) }?.messages.isNullOrEmpty()
                || data?.second?.brideNor == null
    }

    /**
     * The first half of the pair is the room response, which holds messages, members and
     * isReadOnly.
     */
    fun getRoomResponse(data: Pair<BrideNorResponse, BrideNorInfoResponse>): BrideNorResponse =
        data.first

    /**
     * Sends the typed message to the room when sending is enabled and the input is not blank; the
     * input is cleared at once and the room reloaded when the message is stored.
     */
    fun onSendButtonClicked() {
        val message = inputTextState.value
        // Both checks must pass. The blank check also lets message be used as non-null below.
        if (sendButtonEnabled.value != true || message.isNullOrBlank()) {
            logger.debug(tag, "Send button is clicked when message input is empty.")
            return
        }
        // The box is cleared before the request so it empties at once. For example, "  hi " is
        // sent as "hi".
        inputTextState.value = ""
        disposables += raidManager.sendMessage(roomId, message.trim())
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnBeforeError {
                // Puts back the original, untrimmed text and shows the error before onError logs
                // the failure. A successful send refreshes only the room messages, not the info.
                inputTextState.value = message
                events.dispatchEvent { showMessage(Strings.errorSendMessage.desc()) }
            }
            .subscribe(
                onSuccess = { raidManager.refreshBrideNor(roomId) },
                onError = { logger.error(tag, "Sending message failed. brideNorId=$roomId", it) }
            )
    }

    /**
     * Nothing is copied or shown when messageContent is null. Otherwise the raw content is copied,
     * and a confirmation built from it is shown.
     */
    fun onCopyMessageClicked(brideNorMessageItem: BrideNorMessageItem) {
        logger.error(tag, "Message content copied $brideNorMessageItem")
        events.dispatchEvent {
            brideNorMessageItem.messageContent?.let { content ->
                copyToClipboard(Strings.copyMessageLabel.desc(), content)
                showMessage(Strings.messageCopied.format(content))
            }
        }
    }
}
