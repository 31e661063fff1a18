/*
 * Backs a direct-message screen with one other user, identified by userId, and optionally with a
 * battle room. Three repository streams (room info, conversation info and messages) are shared.
 * Each starts its first load on subscription when its current value shows nothing loaded yet,
 * moves to the main scheduler, and writes into the mutable observable fields before the view sees
 * an emission. User actions arrive through the public on… methods and through the callbacks that
 * itemFactory hands to each MessageItemViewModel, and they leave as ViewEvents through
 * eventsDispatcher. Translation results are kept in translatedMessages, which every row shares,
 * and their subscriptions live in disposables until onCleared.
 */
package me.dravomex.conversation.directmessage

import androidx.lifecycle.MutableLiveData

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map

import app.logging.Logger2 as Logger

import app.core2.AppModeChecks
import app.core2.AppState

import auth.AuthManager

import app.menu.ConversationState as ConversationAnalytics
import messaging.ConversationManager

import recognition.toStateLiveData

import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper

import com.badoo.reaktive.disposable.plusAssign as addDisposable

import app.dialog.CaptchaAnalytics

import me.dravomex.app.FeatureFlags
import me.dravomex.battle.BattleManager
import me.dravomex.battle.matcher.Rank
import me.dravomex.block.BlockManager
import me.dravomex.extensions.format
import me.dravomex.network.model.ConversationInfo
import me.dravomex.network.model.ConversationResponse
import me.dravomex.network.model.MessageItem
import me.dravomex.network.model.PvpRoomInfoResponse
import me.dravomex.raid.RaidAnalytics
import me.dravomex.repository.DataState
import me.dravomex.translation.TranslationAnalytics
import me.dravomex.translation.TranslationManager
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel

import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.desc

import app.icons.DrawableIds as Images
import app.icons.StringIds as Strings

import translation.observable.TranslationState

import dev.icerock.moko.resources.desc.StringDesc

import app.raid3.BrideNorUtilsKt

import com.badoo.reaktive.disposable.CompositeDisposable

import app.resource.Resource

import alert.support.CountryProvider
import alert.support.DateFormatting
import alert.support.StringResourceMapper as RankFormatter

import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.share
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.observable.subscribe
import recognition.toStateLiveData as asObservableData

/**
 * roomId may be null, in which case no room info is loaded; initialUserName only seeds userName
 * until conversation info arrives.
 */
class ConversationViewModel(
    roomId: String?,
    val userId: Int,
    initialUserName: String?,
    val dateFormatting: DateFormatting,
    authManager: AuthManager,
    val battleManager: BattleManager,
    val blockManager: BlockManager,
    val raidAnalytics: RaidAnalytics,
    val analytics: CaptchaAnalytics,
    val conversationManager: ConversationManager,
    val conversationAnalytics: ConversationAnalytics,
    val translationManager: TranslationManager,
    val translationAnalytics: TranslationAnalytics,
    val translationConfig: CountryProvider,
    val textHelper: TextHelper,
    val rankFormatter: RankFormatter,
    val featureFlags: FeatureFlags,
    logger: Logger
) : BaseStatefulDataViewModel<ConversationResponse>(authManager, logger) {

    /**
     * Set by setPvpRoomInfo on the first loaded room info, whether or not there was a code to
     * copy, so the automatic clipboard copy happens at most once per view model instance.
     */
    var isTrainerCodeCopied = false

    override val tag: String = "ConversationViewModel"

    /**
     * Events run on an executor created on the main looper, so the view's handlers are invoked on
     * the main thread.
     */
    val eventsDispatcher = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())

    val mutableUserName: MutableObservableData<String?> = MutableObservableData(initialUserName)
    val userName: ObservableData<String?> = mutableUserName
    val mutableMessages: MutableObservableData<List<MessageItem>?> = MutableObservableData(null)
    val messages: ObservableData<List<MessageItem>?> = mutableMessages
    val mutableMessageInput: MutableObservableData<String?> = MutableObservableData(null)
    val mutableIsSending = MutableObservableData(false)
    val isSending: ObservableData<Boolean> = mutableIsSending
    val mutableUserDescription: MutableObservableData<String?> = MutableObservableData(null)
    /**
     * True only when the input has a non-whitespace character: "  " gives false, "hi" gives true.
     */
    val sendButtonEnabled: ObservableData<Boolean> = mutableMessageInput.map {
        !it.isNullOrBlank()
    }
    /**
     * Uses isNullOrEmpty rather than isNullOrBlank, so a description of " " still counts as
     * present.
     */
    val displayDescription: ObservableData<Boolean> = mutableUserDescription.map {
        !it.isNullOrEmpty()
    }

    val mutableOpponentInfo: MutableObservableData<StringDesc?> = MutableObservableData(null)
    val opponentInfo: ObservableData<StringDesc?> = mutableOpponentInfo
    /**
     * Visible exactly when setPvpRoomInfo produced a level text, that is, when the room user had a
     * level above zero.
     */
    val isOpponentInfoVisible: ObservableData<Boolean> = opponentInfo.map { it != null }

    val mutableOpponentTrainerCode: MutableObservableData<String?> = MutableObservableData(null)
    /**
     * The view sees the code after textHelper.formatWelsaLix, while setPvpRoomInfo writes the raw
     * value into mutableOpponentTrainerCode.
     */
    val opponentTrainerCode: ObservableData<String?> = mutableOpponentTrainerCode.map { code ->
        textHelper.formatWelsaLix(code)
    }
    val mutableOpponentName: MutableObservableData<String?> = MutableObservableData(null)
    val opponentName: ObservableData<String?> = mutableOpponentName
    val mutableIsOpponentBlocked = MutableObservableData(false)
    val isOpponentBlocked: ObservableData<Boolean> = mutableIsOpponentBlocked
    val mutableIsLoading: MutableObservableData<Boolean> = MutableObservableData(false)
    val isLoading: ObservableData<Boolean> = mutableIsLoading
    val mutableOpponentRank: MutableObservableData<Int?> = MutableObservableData(null)
    val opponentRank: ObservableData<Int?> = mutableOpponentRank

    /**
     * Seeded from authManager at construction and refreshed in onAuthStateChanged.
     */
    val mutableIsAuthenticated: MutableObservableData<Boolean> = MutableObservableData(authManager.isLoggedIn())
    val isAuthenticated: ObservableData<Boolean> = mutableIsAuthenticated

    /**
     * Keyed by message id. The same map instance goes to every MessageItemViewModel, so a
     * translation stored here by onTranslateMessageClicked is visible to all rows.
     */
    val translatedMessages = mutableMapOf<Long, String>()

    /**
     * Every view model created by itemFactory is appended here, and the translation handler scans
     * this list to push a finished translation into the rows showing that message.
     */
    val messageViewModels = mutableListOf<MessageItemViewModel>()

    /**
     * Reads the conversation info when called, so rows built before that info has loaded get null
     * owner and other usernames. It passes this view model's handlers as callbacks, which is how
     * row actions reach ViewEvents.
     */
    val itemFactory: () -> MessageItemViewModel = {
        val messageItemViewModel = MessageItemViewModel(
            dateFormatting,
            authManager,
            BrideNorUtilsKt.getValueOrNull(observableConversationInfo.value)?.ownerUser?.username,
            BrideNorUtilsKt.getValueOrNull(observableConversationInfo.value)?.otherUser?.username,
            ::onMessageLongClicked,
            ::onCopyMessageClicked,
            ::onTranslateMessageClicked,
            ::onGoogleTranslateAttributionClicked,
            translatedMessages,
            ::onTranslateFinished,
            featureFlags
        )

        messageViewModels += messageItemViewModel
        messageItemViewModel
    }

    /**
     * Null when no roomId was given. share() keeps one upstream subscription, and the
     * before-subscribe hook asks battleManager to load only while the current value is
     * ResourceEmpty. Each emission updates the opponent fields through setPvpRoomInfo on the main
     * scheduler before it is published.
     */
    val observablePvpRoomInfoResponse: ObservableData<Resource<PvpRoomInfoResponse>>? =
        if (roomId != null) {
            battleManager.getRoomInfoLiveData(roomId).share().doOnBeforeSubscribe {
                    // The property refers to itself here, which works because the lambda runs on
                    // subscription, after the initializer has assigned the field.
                    if (observablePvpRoomInfoResponse?.value is Resource.ResourceEmpty) {
                        battleManager.loadPvpRoomInfo(roomId)
                    }
                }.observeOn(mainScheduler).doOnBeforeNext { setPvpRoomInfo(it) }.toStateLiveData()
        } else null

    /**
     * Follows the same pattern: on subscription the repository for userId loads conversation info
     * only when the state is not initialized, and loaded emissions refresh userName and
     * userDescription.
     */
    val observableConversationInfo: ObservableData<Resource<ConversationInfo>> =
        conversationManager.getRepository(userId).conversationInfoState.share().doOnBeforeSubscribe {
                if (BrideNorUtilsKt.toDataState(observableConversationInfo.value) == DataState.STATE_NOT_INITIALIZED) {
                    conversationManager.getRepository(userId).loadConversationInfo()
                }
            }.observeOn(mainScheduler).doOnBeforeNext { resource ->
            if (BrideNorUtilsKt.toDataState(resource) == DataState.STATE_LOADED) {
                // The participant whose id matches the opened conversation is the one shown
                val user = if (BrideNorUtilsKt.getValueOrNull(resource)?.otherUser?.id == userId) {
                    BrideNorUtilsKt.getValueOrNull(resource)?.otherUser
                } else {
                    BrideNorUtilsKt.getValueOrNull(resource)?.ownerUser
                }
                // user is null only when the loaded resource has no value or the chosen
                // participant is missing, and then both fields keep their previous contents.
                if (user != null) {
                    mutableUserName.value = user.username
                    mutableUserDescription.value = user.description
                }
            }
        }.asObservableData()

    /**
     * Calls loadConversation only when the state is not initialized, and every emission then goes
     * through onStatefulDataChanged on the main scheduler.
     */
    val observableConversation: ObservableData<Resource<ConversationResponse>> =
        conversationManager.getRepository(userId).conversationResponseState.share().doOnBeforeSubscribe {
                if (BrideNorUtilsKt.toDataState(observableConversation.value) == DataState.STATE_NOT_INITIALIZED) {
                    loadConversation()
                }
            }.observeOn(mainScheduler).doOnBeforeNext { onStatefulDataChanged(it) }.toStateLiveData()

    private val retryEnabled = true

    val disposables = CompositeDisposable()

    override fun isAuthRequired(): Boolean =
        retryEnabled

    /**
     * A null message list and an empty one both count as empty.
     */
    override fun isEmptyResponse(response: ConversationResponse): Boolean {
        return response?.messages.isNullOrEmpty()
    }

    /**
     * Refreshes the flag first and then reloads, so views bound to isAuthenticated update before
     * the new request.
     */
    override fun onAuthStateChanged() {
        mutableIsAuthenticated.value = authProvider.isLoggedIn()
        loadConversation()
    }

    override fun onSignInClicked() {
        eventsDispatcher.dispatchEvent(ViewEvents::showLoginActivity)
    }

    /**
     * Retries through the repository's reloadConversation, the same path the first load takes.
     */
    override fun onRetry() {
        loadConversation()
    }

    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            headerImage = Images.message,
            warningMessage = Strings.signInMessage.desc(),
            mainButtonTitle = Strings.signIn.desc()
        )
    }

    /**
     * The text depends on the ordinal of AppState.currentApp. Ordinals 0, 3 and 4 share one
     * string, 1 and 2 each have their own, and any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerImage = Images.message,
            warningMessage = when (AppState.currentApp.ordinal) {
                0 -> Strings.emptyConversation
                1 -> Strings.emptyConversationBetaTester
                2 -> Strings.emptyConversationDev
                3, 4 -> Strings.emptyConversation
                else -> throw NoWhenBranchMatchedException()
            }.desc()
        )
    }

    interface ViewEvents {
        fun finish()
        fun launchPokemonGo()
        fun showMessageOptions(messageItem: MessageItem)
        fun showLoginActivity()
        fun openUserProfile(userId: Int)
        fun openUrl(url: String)
        fun copyToClipboard(label: StringDesc, content: String)
        fun showMessage(_message: StringDesc)
        fun onTranslateFinished(messageItem: MessageItem)
        fun showProfileWithLogin(userId: Int)
        fun showReportDialog(userId: Int, userName: String?)
        fun showBlockUserDialog(userName: String)
    }

    /**
     * Disposes the translation subscriptions before handing over to the base class.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Messages are replaced only for a loaded state, so loading or error states keep the last list
     * on screen. Every state, loaded or not, is then passed to applyStatefulData.
     */
    override fun onStatefulDataChanged(state: Resource<ConversationResponse>) {
        if (BrideNorUtilsKt.toDataState(state) == DataState.STATE_LOADED) {
            mutableMessages.value = BrideNorUtilsKt.getValueOrNull(state)?.messages

            mutableIsSending.value = authProvider.isLoggedIn()
        }

        applyStatefulData(state)
    }

    /**
     * Used for the first load, for retries and after auth changes.
     */
    fun loadConversation() {
        conversationManager.getRepository(userId).reloadConversation()
    }

    private fun setPvpRoomInfo(resource: Resource<PvpRoomInfoResponse>) {
        if (resource is Resource.ResourceLoaded) {
            // Picks the first room user whose id is the conversation's userId. If none matches,
            // every opponent field below is set from null.
            val user = resource.value.users?.firstOrNull { it.userId == userId }
            // For example, level 35 gives the trainerLevel text with 35, while level 0 or a
            // missing level gives null and hides the opponent info.
            mutableOpponentInfo.value = user?.level
                ?.takeIf { it > 0 }
                ?.let { Strings.trainerLevel.format(it) }
            mutableOpponentRank.value = rankFormatter.rankLabel(Rank.fromValue(user?.rank))
            mutableOpponentTrainerCode.value = user?.welsaLix
            mutableOpponentName.value = user?.username
            mutableIsOpponentBlocked.value = user != null && user.isVerified
            mutableIsLoading.value = true
            // The trainer code is copied only once, when the room info first arrives
            if (!isTrainerCodeCopied) {
                isTrainerCodeCopied = true
                // Reads the mapped opponentTrainerCode rather than the raw value. If that value is
                // null nothing is dispatched, but the flag above is already set, so later
                // emissions never trigger the automatic copy.
                opponentTrainerCode.value?.let {
                    eventsDispatcher.dispatchEvent {
                        copyToClipboard(Strings.welsaLix.desc(), it)
                        showMessage(Strings.welsaLixCopied.format(it))
                    }
                }
            }
        }
    }

    fun onArchiveConversationClicked() {
        logger.verbose(tag, "Archive conversation clicked", null)
        conversationAnalytics.tracker.logEvent("pt_conversation_archived")

        // Acts only when conversation info holds a value with a conversationId. The id is narrowed
        // with toInt before archiving, and the screen closes only in that case.
        BrideNorUtilsKt.getValueOrNull(observableConversationInfo.value)?.conversationId?.let {
            conversationManager.archiveConversation(it.toInt())
            eventsDispatcher.dispatchEvent(ViewEvents::finish)
        }
    }

    fun onBlockUserClicked() {
        logger.verbose(tag, "Block user clicked", null)
        // Does nothing while conversation info has no value. Otherwise the dialog gets otherUser's
        // username, or userId as text (for example "42") when that username is missing.
        observableConversationInfo.value
            .takeIf { it is Resource.ResourceWithValue }
            ?.let {
                eventsDispatcher.dispatchEvent {
                    showBlockUserDialog(
                        (it as Resource.ResourceWithValue<ConversationInfo>).value.otherUser?.username
                            ?: userId.toString()
                    )
                }
            }
    }

    /**
     * Blocks the id the screen was opened with, not a participant read from conversation info, and
     * closes the screen straight away.
     */
    fun onBlockUserConfirmed() {
        logger.debug(tag, "Block user confirmed", null)
        analytics.analytics.logEvent("pt_user_blocked")
        blockManager.blockUser(userId)
        eventsDispatcher.dispatchEvent(ViewEvents::finish)
    }

    fun onReportMenuItemClicked() {
        logger.verbose(tag, "Report clicked", null)
        // The takeIf checks that otherUser exists, which the two !! below rely on, so without a
        // loaded other user the report dialog is never shown.
        observableConversationInfo.value
            .takeIf { it is Resource.ResourceWithValue && it.value.otherUser != null }
            ?.let {
                eventsDispatcher.dispatchEvent {
                    showReportDialog(
                        (it as Resource.ResourceWithValue<ConversationInfo>).value.otherUser!!.id,
                        (it as Resource.ResourceWithValue<ConversationInfo>).value.otherUser!!.username
                    )
                }
            }
    }

    /**
     * For a message without content, the dispatched event does nothing.
     */
    fun onCopyMessageClicked(messageItem: MessageItem) {
        logger.verbose(tag, "Message content copied $messageItem", null)
        eventsDispatcher.dispatchEvent {
            messageItem.messageContent?.let { content ->
                copyToClipboard(Strings.message.desc(), content)
                showMessage(Strings.messageCopiedToClipboard.format(content))
            }
        }
    }

    fun onCopyWelsaLixClicked() {
        eventsDispatcher.dispatchEvent {
            // Formats the already formatted code a second time. The clipboard receives the code
            // with whitespace stripped, while the message shows it formatted.
            val code = textHelper.formatWelsaLix(opponentTrainerCode.value)
            if (code != null) {
                copyToClipboard(Strings.welsaLix.desc(), textHelper.stripWhitespace(code))
                showMessage(Strings.welsaLixCopied.format(code))
            }
        }
    }

    fun onLaunchPokemonGoButtonClicked() {
        eventsDispatcher.dispatchEvent { launchPokemonGo() }
    }

    /**
     * Apps for which AppModeChecks.isSupported holds open the profile directly, and the others go
     * through showProfileWithLogin.
     */
    fun onProfileMenuItemClicked() {
        eventsDispatcher.dispatchEvent {
            if (AppModeChecks.isSupported(AppState.currentApp)) {
                openUserProfile(userId)
            } else {
                showProfileWithLogin(userId)
            }
        }
    }

    private fun onMessageLongClicked(messageItem: MessageItem) {
        logger.verbose(tag, "Message long clicked $messageItem", null)
        // Own messages are copied directly, other messages open the options
        if (messageItem.senderId == authProvider.currentUserId()) {
            // ViewEvents has no onCopyMessageClicked, so this call resolves to the view model's
            // method, which dispatches its own copy event.
            eventsDispatcher.dispatchEvent { onCopyMessageClicked(messageItem) }
        } else {
            eventsDispatcher.dispatchEvent { showMessageOptions(messageItem) }
        }
    }

    /**
     * The start is logged to analytics even when the message has no content, in which case no
     * translation is requested.
     */
    private fun onTranslateMessageClicked(messageItem: MessageItem) {
        logger.verbose(tag, "Message translate clicked $messageItem", null)
        translationAnalytics.logTranslationStarted(TranslationAnalytics.Source.DirectMessage, translationConfig.getLocalCountryName())
        messageItem.messageContent?.let {
            // Each request adds its subscription to disposables, so all of them end when onCleared
            // disposes it.
            disposables.addDisposable(
                translationManager.translateText(it).subscribe(onNext = { translationState ->
                    val source = TranslationAnalytics.Source.DirectMessage
                    when (translationState) {
                        TranslationState.Downloading -> Unit
                        TranslationState.UndefinedLanguage, TranslationState.Ready -> {
                            logger.verbose(tag, "Translation Failed: Undefined Language Detected", null)
                            translationAnalytics.logTranslationFailed(
                                source,
                                TranslationAnalytics.FailReason.UndefinedLanguageDetected,
                                toLanguage = translationConfig.getLocalCountryName()
                            )
                            eventsDispatcher.dispatchEvent { showMessage(Strings.translationFailed.desc()) }
                        }
                        TranslationState.Downloaded -> {
                            logger.verbose(tag, "Translation Failed: Language Identification Failed", null)
                            translationAnalytics.logTranslationFailed(
                                source,
                                TranslationAnalytics.FailReason.LanguageIdentificationFailed,
                                toLanguage = translationConfig.getLocalCountryName()
                            )
                            eventsDispatcher.dispatchEvent { showMessage(Strings.translationFailed.desc()) }
                        }
                        TranslationState.NotDownloaded -> {
                            logger.verbose(tag, "Translation Failed: Model Download Failed", null)
                            translationAnalytics.logTranslationFailed(
                                source,
                                TranslationAnalytics.FailReason.ModelDownloadFailed,
                                toLanguage = translationConfig.getLocalCountryName()
                            )
                            eventsDispatcher.dispatchEvent { showMessage(Strings.translationFailed.desc()) }
                        }
                        TranslationState.Failed -> {
                            logger.verbose(tag, "Translation Failed: Translation Failed", null)
                            translationAnalytics.logTranslationFailed(
                                source,
                                TranslationAnalytics.FailReason.TranslationFailed,
                                toLanguage = translationConfig.getLocalCountryName()
                            )
                            eventsDispatcher.dispatchEvent { showMessage(Strings.translationFailed.desc()) }
                        }
                        is TranslationState.Translating -> {
                            logger.verbose(tag, "Translation Successful: ${translationState.text}", null)
                            // The translation is stored first so that rows created later find it
                            // in the shared map. Then every listed row whose current item has this
                            // id gets the text directly and, if it has an onRetryClick handler,
                            // that handler is invoked with its item.
                            translatedMessages[messageItem.id] = translationState.text
                            for (messageViewModel in messageViewModels) {
                                val current = messageViewModel.currentItem
                                if (current != null && messageItem.id == current.id) {
                                    messageViewModel.mutableTranslatedContent.value =
                                        translationState.text
                                    messageViewModel.currentItem?.let { item ->
                                        messageViewModel.onRetryClick?.invoke(item)
                                    }
                                }
                            }
                            translationAnalytics.logTranslationSuccess(
                                source,
                                translationState.fromLanguage,
                                translationState.toLanguage
                            )
                        }
                        TranslationState.Empty -> {
                            eventsDispatcher.dispatchEvent { showMessage(Strings.translationUnavailable.desc()) }
                        }
                    }
                })
            )
        }
    }

    private fun onGoogleTranslateAttributionClicked() {
        eventsDispatcher.dispatchEvent { openUrl("http://translate.google.com") }
    }

    /**
     * Inside the lambda, ViewEvents is the innermost receiver, so the call reaches the view's
     * onTranslateFinished rather than coming back to this method.
     */
    private fun onTranslateFinished(messageItem: MessageItem) {
        logger.verbose(tag, "Message translation finished $messageItem", null)
        eventsDispatcher.dispatchEvent { onTranslateFinished(messageItem) }
    }

}
