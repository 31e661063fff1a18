package me.dravomex.conversation.directmessage

import androidx.lifecycle.MutableLiveData

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.map

import app.logging.Logger

import app.core2.AppModeChecks
import app.core2.AppState

import dd.AuthManager

import app.menu.ConversationAnalytics
import app.menu.ConversationManager

import recognition.asObservableData

import h3.ExecutorUtils

import i0.addDisposable

import app.dialog.CaptchaAnalytics

import me.dravomex.app.FeatureFlags
import me.dravomex.battle.BattleManager
import me.dravomex.battle.matcher.Rank
import me.dravomex.block.BlockManager
import me.dravomex.extensions.asString
import me.dravomex.extensions.visible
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
import app.observable.desc
import app.observable.resourceFormatted

import app.icons.Images
import app.icons.Strings

import translation.observable.TranslationState

import dev.icerock.moko.resources.desc.StringDesc

import app.raid3.dataOrNull
import app.raid3.toDataState

import app.disposables.CompositeDisposable

import app.resource.Resource

import alert.support.CountryProvider
import alert.support.DateFormatting
import alert.support.RankFormatter

import u0.DoOnSubscribeObservable
import u0.onEachValue
import u0.shared
import u0.subscribeBy

import w8.resource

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

    var isTrainerCodeCopied = false

    override val tag: String = "ConversationViewModel"

    /**
     * Events are delivered on the main executor.
     */
    val eventsDispatcher = EventsDispatcher<ViewEvents>(ExecutorUtils.mainExecutor())

    val mutableUserName: MutableObservableData<String?> = MutableObservableData(initialUserName)
    val userName: ObservableData<String?> = mutableUserName
    val mutableMessages: MutableObservableData<List<MessageItem>?> = MutableObservableData(null)
    val messages: ObservableData<List<MessageItem>?> = mutableMessages
    val mutableMessageInput: MutableObservableData<String?> = MutableObservableData(null)
    val mutableIsSending = MutableObservableData(false)
    val isSending: ObservableData<Boolean> = mutableIsSending
    val mutableUserDescription: MutableObservableData<String?> = MutableObservableData(null)
    /**
     * Whitespace-only input such as "   " keeps the send button disabled.
     */
    val sendButtonEnabled: ObservableData<Boolean> = mutableMessageInput.map {
        !it.isNullOrBlank()
    }
    /**
     * Only null or "" hides the description. A description of " " is still shown.
     */
    val displayDescription: ObservableData<Boolean> = mutableUserDescription.map {
        !it.isNullOrEmpty()
    }

    val mutableOpponentInfo: MutableObservableData<StringDesc?> = MutableObservableData(null)
    val opponentInfo: ObservableData<StringDesc?> = mutableOpponentInfo
    val isOpponentInfoVisible: ObservableData<Boolean> = opponentInfo.visible()

    val mutableOpponentTrainerCode: MutableObservableData<String?> = MutableObservableData(null)
    /**
     * The raw code is stored and formatting is applied on every read.
     */
    val opponentTrainerCode: ObservableData<String?> = mutableOpponentTrainerCode.map { code ->
        textHelper.formatTrainerCode(code)
    }
    val mutableOpponentName: MutableObservableData<String?> = MutableObservableData(null)
    val opponentName: ObservableData<String?> = mutableOpponentName
    val mutableIsOpponentBlocked = MutableObservableData(false)
    val isOpponentBlocked: ObservableData<Boolean> = mutableIsOpponentBlocked
    val mutableIsLoading: MutableObservableData<Boolean> = MutableObservableData(false)
    val isLoading: ObservableData<Boolean> = mutableIsLoading
    val mutableOpponentRank: MutableObservableData<Int?> = MutableObservableData(null)
    val opponentRank: ObservableData<Int?> = mutableOpponentRank

    val mutableIsAuthenticated: MutableObservableData<Boolean> = MutableObservableData(authManager.isAuthenticated())
    val isAuthenticated: ObservableData<Boolean> = mutableIsAuthenticated

    /**
     * Cached translations keyed by message id. The same map instance is handed to every item view
     * model, so an item created later can show a translation that already arrived.
     */
    val translatedMessages = mutableMapOf<Long, String>()

    val messageViewModels = mutableListOf<MessageItemViewModel>()

    /**
     * This factory reads observableConversationInfo, which is declared further down, so it must
     * not be invoked during construction. The second user's name is passed before the first user's
     * name. Every item created is added to messageViewModels and never removed here.
     */
    val itemFactory: () -> MessageItemViewModel = {
        val messageItemViewModel = MessageItemViewModel(
            dateFormatting,
            authManager,
            observableConversationInfo.value.dataOrNull()?.secondUser?.username,
            observableConversationInfo.value.dataOrNull()?.firstUser?.username,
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

    val observablePvpRoomInfoResponse: ObservableData<Resource<PvpRoomInfoResponse>>? =
        if (roomId != null) {
            DoOnSubscribeObservable(
                {
                    // The load starts only while the cached room info is still Uninitialized, so a
                    // second subscriber or a resubscription reuses the shared stream instead of
                    // loading again. The self-reference works because this callback runs on
                    // subscribe, after construction.
                    if (observablePvpRoomInfoResponse?.value is Resource.Uninitialized) {
                        battleManager.loadPvpRoomInfo(roomId)
                    }
                },
                battleManager.observePvpRoomInfo(roomId).shared()
            ).onEachValue { setPvpRoomInfo(it) }.asObservableData()
        } else null

    val observableConversationInfo: ObservableData<Resource<ConversationInfo>> =
        DoOnSubscribeObservable(
            {
                // Conversation info is loaded only while its state is not initialized, so
                // resubscribing does not trigger another load of the same repository.
                if (observableConversationInfo.value.toDataState() == DataState.STATE_NOT_INITIALIZED) {
                    conversationManager.getRepository(userId).loadConversationInfo()
                }
            },
            conversationManager.getRepository(userId).conversationInfo.shared()
        ).onEachValue { resource ->
            if (resource.toDataState() == DataState.STATE_LOADED) {
                // The participant whose id matches the opened conversation is the one shown
                val user = if (resource.dataOrNull()?.firstUser?.id == userId) {
                    resource.dataOrNull()?.firstUser
                } else {
                    resource.dataOrNull()?.secondUser
                }
                // When neither participant is present, the name from initialUserName and the
                // previous description stay in place.
                if (user != null) {
                    mutableUserName.value = user.username
                    mutableUserDescription.value = user.description
                }
            }
        }.asObservableData()

    val observableConversation: ObservableData<Resource<ConversationResponse>> =
        DoOnSubscribeObservable(
            {
                // The first subscriber triggers the conversation load, and later subscribers reuse
                // the shared stream. Auth changes and retry reload through loadConversation
                // directly.
                if (observableConversation.value.toDataState() == DataState.STATE_NOT_INITIALIZED) {
                    loadConversation()
                }
            },
            conversationManager.getRepository(userId).conversation.shared()
        ).onEachValue { onStatefulDataChanged(it) }.asObservableData()

    private val retryEnabled = true

    val disposables = CompositeDisposable()

    /**
     * retryEnabled is a constant true, so authentication is always required.
     */
    override val isAuthRequired: Boolean
        get() = retryEnabled

    override fun isEmptyResponse(response: ConversationResponse?): Boolean {
        // A null response and a response with no messages both count as empty.
        return response?.messages.isNullOrEmpty()
    }

    /**
     * The auth flag is refreshed before reloading, so the view reflects the new state by the time
     * results arrive.
     */
    override fun onAuthStateChanged() {
        mutableIsAuthenticated.value = authManager.isAuthenticated()
        loadConversation()
    }

    override fun onAuthenticationRequiredMainButtonClicked() {
        eventsDispatcher.dispatchEvent(ViewEvents::showLoginActivity)
    }

    override fun onRetry() {
        loadConversation()
    }

    override fun onAuthRequired() {
        emptyState.show(
            image = Images.message,
            message = Strings.signInMessage.desc(),
            buttonText = Strings.signIn.desc()
        )
    }

    override fun onEmptyResponse() {
        emptyState.show(
            image = Images.message,
            message = when (AppState.mode.ordinal) {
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
     * Translation subscriptions are disposed before the base class clears its own state.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    override fun onStatefulDataChanged(state: Resource<ConversationResponse>) {
        if (state.toDataState() == DataState.STATE_LOADED) {
            mutableMessages.value = state.dataOrNull()?.messages

            // On every loaded state this mirrors the current authentication status.
            mutableIsSending.value = authManager.isAuthenticated()
        }

        onDataLoaded(state)
    }

    fun loadConversation() {
        conversationManager.getRepository(userId).loadConversation()
    }

    private fun setPvpRoomInfo(resource: Resource<PvpRoomInfoResponse>) {
        if (resource is Resource.Success) {
            // The room user is matched by userId. If no user matches, every opponent field below
            // is cleared to null or false.
            val user = resource.data.users?.firstOrNull { it.id == userId }
            // A level of 0 or below yields no info text, which hides the opponent info line.
            mutableOpponentInfo.value = user?.level
                ?.takeIf { it > 0 }
                ?.let { Strings.trainerLevel.asString(it) }
            mutableOpponentRank.value = rankFormatter.format(Rank.fromName(user?.rankName))
            mutableOpponentTrainerCode.value = user?.trainerCode
            mutableOpponentName.value = user?.name
            // Blocked is true only when the user was found and is marked blocked.
            mutableIsOpponentBlocked.value = user != null && user.isBlocked
            // This is set to true on every successful room info update.
            mutableIsLoading.value = true
            // The trainer code is copied only once, when the room info first arrives
            if (!isTrainerCodeCopied) {
                isTrainerCodeCopied = true
                // This is the formatted code from opponentTrainerCode, so the clipboard receives
                // the formatted form.
                opponentTrainerCode.value?.let {
                    eventsDispatcher.dispatchEvent {
                        copyToClipboard(Strings.welsaLix.desc(), it)
                        showMessage(Strings.welsaLixCopied.asString(it))
                    }
                }
            }
        }
    }

    fun onArchiveConversationClicked() {
        logger.verbose(tag, "Archive conversation clicked")
        conversationAnalytics.tracker.logEvent("pt_conversation_archived")

        // Archiving and finishing happen only when the loaded info has an id. The analytics event
        // is logged either way.
        observableConversationInfo.value.dataOrNull()?.id?.let {
            conversationManager.archiveConversation(it.toInt())
            eventsDispatcher.dispatchEvent(ViewEvents::finish)
        }
    }

    fun onBlockUserClicked() {
        logger.verbose(tag, "Block user clicked")
        // The dialog uses the first user's username and falls back to userId as text when it is
        // missing. Nothing happens until info with data exists.
        observableConversationInfo.value
            .takeIf { it is Resource.WithData }
            ?.let {
                eventsDispatcher.dispatchEvent {
                    showBlockUserDialog(
                        (it as Resource.WithData<ConversationInfo>).data.firstUser?.username
                            ?: userId.toString()
                    )
                }
            }
    }

    fun onBlockUserConfirmed() {
        logger.debug(tag, "Block user confirmed", null)
        analytics.tracker.logEvent("pt_user_blocked")
        blockManager.blockUser(userId)
        eventsDispatcher.dispatchEvent(ViewEvents::finish)
    }

    fun onReportMenuItemClicked() {
        logger.verbose(tag, "Report clicked")
        // The report needs loaded info with a first user. The dialog receives that user's id, not
        // userId.
        observableConversationInfo.value
            .takeIf { it is Resource.WithData && it.data.firstUser != null }
            ?.let {
                eventsDispatcher.dispatchEvent {
                    showReportDialog(
                        (it as Resource.WithData<ConversationInfo>).data.firstUser!!.id,
                        (it as Resource.WithData<ConversationInfo>).data.firstUser!!.username
                    )
                }
            }
    }

    fun onCopyMessageClicked(messageItem: MessageItem) {
        logger.verbose(tag, "Message content copied $messageItem")
        eventsDispatcher.dispatchEvent {
            // A message with no content copies nothing and shows no toast.
            messageItem.messageContent?.let { content ->
                copyToClipboard(Strings.message.desc(), content)
                showMessage(Strings.messageCopiedToClipboard.asString(content))
            }
        }
    }

    fun onCopyWelsaLixClicked() {
        eventsDispatcher.dispatchEvent {
            val code = textHelper.formatTrainerCode(opponentTrainerCode.value)
            if (code != null) {
                // The clipboard gets the code without formatting, while the toast shows the
                // formatted code.
                copyToClipboard(StringDesc.resource(Strings.welsaLix), textHelper.removeFormatting(code))
                showMessage(StringDesc.resourceFormatted(Strings.welsaLixCopied, code))
            }
        }
    }

    fun onLaunchPokemonGoButtonClicked() {
        eventsDispatcher.dispatchEvent { launchPokemonGo() }
    }

    fun onProfileMenuItemClicked() {
        eventsDispatcher.dispatchEvent {
            // Supported app modes open the profile directly. Other modes go through the login
            // variant.
            if (AppModeChecks.isSupported(AppState.mode)) {
                openUserProfile(userId)
            } else {
                showProfileWithLogin(userId)
            }
        }
    }

    private fun onMessageLongClicked(messageItem: MessageItem) {
        logger.verbose(tag, "Message long clicked $messageItem")
        // Own messages are copied directly, other messages open the options
        if (messageItem.senderId == authManager.currentUserId()) {
            eventsDispatcher.dispatchEvent { onCopyMessageClicked(messageItem) }
        } else {
            eventsDispatcher.dispatchEvent { showMessageOptions(messageItem) }
        }
    }

    private fun onTranslateMessageClicked(messageItem: MessageItem) {
        logger.verbose(tag, "Message translate clicked $messageItem")
        translationAnalytics.trackTranslateClicked(TranslationAnalytics.Source.DirectMessage, translationConfig.country())
        // Analytics are tracked before this check, so a message with no content counts as a click
        // without any translation.
        messageItem.messageContent?.let {
            // The subscription is held in disposables so it ends in onCleared.
            disposables.addDisposable(
                translationManager.translate(it).subscribeBy(onNext = { translationState ->
                    val source = TranslationAnalytics.Source.DirectMessage
                    when (translationState) {
                        // Intermediate loading state, ignored here.
                        TranslationState.Loading -> Unit
                        TranslationState.UndefinedLanguage -> {
                            logger.verbose(tag, "Translation Failed: Undefined Language Detected")
                            translationAnalytics.trackTranslationFailed(
                                source,
                                TranslationAnalytics.FailReason.UndefinedLanguageDetected,
                                country = translationConfig.country()
                            )
                            eventsDispatcher.dispatchEvent { showMessage(Strings.translationFailed.desc()) }
                        }
                        TranslationState.LanguageIdentificationFailed -> {
                            logger.verbose(tag, "Translation Failed: Language Identification Failed")
                            translationAnalytics.trackTranslationFailed(
                                source,
                                TranslationAnalytics.FailReason.LanguageIdentificationFailed,
                                country = translationConfig.country()
                            )
                            eventsDispatcher.dispatchEvent { showMessage(Strings.translationFailed.desc()) }
                        }
                        TranslationState.ModelDownloadFailed -> {
                            logger.verbose(tag, "Translation Failed: Model Download Failed")
                            translationAnalytics.trackTranslationFailed(
                                source,
                                TranslationAnalytics.FailReason.ModelDownloadFailed,
                                country = translationConfig.country()
                            )
                            eventsDispatcher.dispatchEvent { showMessage(Strings.translationFailed.desc()) }
                        }
                        TranslationState.TranslationFailed -> {
                            logger.verbose(tag, "Translation Failed: Translation Failed")
                            translationAnalytics.trackTranslationFailed(
                                source,
                                TranslationAnalytics.FailReason.TranslationFailed,
                                country = translationConfig.country()
                            )
                            eventsDispatcher.dispatchEvent { showMessage(Strings.translationFailed.desc()) }
                        }
                        is TranslationState.Success -> {
                            logger.verbose(tag, "Translation Successful: ${translationState.text}")
                            // The cache is filled before the visible items are updated, so items
                            // created after this point still pick up the translation.
                            translatedMessages[messageItem.id] = translationState.text
                            // Every item currently bound to this message id gets the text. The
                            // cast requires translatedMessage to be backed by a MutableLiveData.
                            for (messageViewModel in messageViewModels) {
                                val current = messageViewModel.messageItem
                                if (current != null && messageItem.id == current.id) {
                                    (messageViewModel.translatedMessage.liveData as MutableLiveData<String?>).value =
                                        translationState.text
                                    messageViewModel.messageItem?.let { item ->
                                        messageViewModel.onTranslateFinished(item)
                                    }
                                }
                            }
                            translationAnalytics.trackTranslationSucceeded(
                                source,
                                translationState.sourceLanguage,
                                translationState.targetLanguage
                            )
                        }
                        // Unlike the failure states, this one logs no analytics event.
                        TranslationState.Unavailable -> {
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
     * This only forwards to the view, so the item can react after its text changes.
     */
    private fun onTranslateFinished(messageItem: MessageItem) {
        logger.verbose(tag, "Message translation finished $messageItem")
        eventsDispatcher.dispatchEvent { onTranslateFinished(messageItem) }
    }

}
