package me.dravomex.raid.coordinator.dashboard

import alert.support.DateFormatting
import app.core.PokemonSearchIndex
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.icons.StringIds
import app.observable.map
import app.observable.mergeWith
import app.raid3.BrideNorUtilsKt
import bridenor.BrideNorMemberViewModel
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.subscribe
import me.dravomex.extensions.singleSubscribeComputationObserveMain
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.BrideNorInfo
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorResponse
import me.dravomex.network.model.CounterInformation
import me.dravomex.network.model.SomethingWentWrongOption
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidManager
import me.dravomex.utils.TextHelper
import app.resource.Resource
import recognition.toStateLiveData
import viewmodel.BaseViewModel

/**
 * The raid coordinator dashboard for one role (host or guest) in a room: the room state and info are
 * combined, and each response carrying both is handed to [onBrideNorUpdated], which fills the header,
 * buttons and lists below.
 */
abstract class RaidCoordinatorDashboardStateViewModel(
    private val raidId: Int,
    private val raidManager: RaidManager,
    raidConfig: RaidConfig,
    dateUtils: DateFormatting,
    textHelper: TextHelper,
    pokemonTypeHelper: PokemonSearchIndex,
    private val featureFlags: FeatureFlags,
    logger: Logger2
) : BaseViewModel(logger) {

    /** What the dashboard asks of its screen. */
    interface DashboardEventSink {
        fun showMessage(message: StringDesc)
        fun copyToClipboard(label: StringDesc, text: StringDesc)
        fun onCounterInfoSelected(counterInformation: CounterInformation)
        fun openGuestList()
        fun onMemberSomethingWentWrong(member: BrideNorMemberItem)
        fun showSomethingWentWrongOptions(somethingWentWrongOptions: List<SomethingWentWrongOption>)
        fun onLeaveRequested()
        fun showEmptyState()
    }

    /**
     * The state card's colours ("#AARRGGBB"), taken from the app's palette (res/values/colors.xml)
     * by the style's name: the background and the accent strip.
     */
    enum class StateStyle(val backgroundColor: String, val accentColor: String) {
        Normal("#FFFFFFFF", "#FF1565C0"),
        Success("#FFFFFFFF", "#FF2E7D32"),
        Error("#FFFFFFFF", "#FFD32F2F"),
        Inactive("#FFFFFFFF", "#FF9E9E9E"),
        Warning("#FFFFFFFF", "#FFFF8F00")
    }

    /** The timer label's background and text colours, from the same palette. */
    enum class StateTimerStyle(val backgroundColor: String, val textColor: String) {
        Normal("#FF1565C0", "#FFFFFFFF"),
        Warning("#FFD32F2F", "#FFFFFFFF")
    }

    /** The guest list card's background and border colours; nothing sets another style. */
    enum class GuestListStateStyle(val backgroundColor: String, val borderColor: String) {
        Normal("#FFFFFFFF", "#FF9E9E9E")
    }

    /** Where the host card shows: above or below the state. */
    enum class HostInfoPosition { Top, Bottom }

    abstract val events: EventsDispatcher<out DashboardEventSink>

    val roleLabel = MutableObservableData<StringDesc>(null)
    @JvmField val title = MutableObservableData<StringDesc>(null)
    @JvmField val description = MutableObservableData<StringDesc>(null)
    @JvmField val stateStyle = MutableObservableData<StateStyle>(StateStyle.Normal)

    @JvmField val primaryButtonText = MutableObservableData<StringDesc>(null)
    @JvmField val primaryButtonIcon = MutableObservableData<ImageResource>(null)
    @JvmField val primaryButtonVisible = MutableObservableData(false)
    @JvmField var primaryButtonClick: (() -> Unit)? = null

    @JvmField val secondaryButtonText = MutableObservableData<StringDesc>(null)
    @JvmField val secondaryButtonIcon = MutableObservableData<ImageResource>(null)
    @JvmField val secondaryButtonVisible = MutableObservableData(false)
    @JvmField var secondaryButtonClick: (() -> Unit)? = null

    @JvmField val coloredButtonText = MutableObservableData<StringDesc>(null)
    @JvmField val coloredButtonColor = MutableObservableData<String>(null)
    @JvmField val coloredButtonVisible = MutableObservableData(false)
    @JvmField var coloredButtonClick: (() -> Unit)? = null

    /** Disabled while a request started from the buttons runs. */
    val buttonsEnabled = MutableObservableData(true)

    /**
     * A request of this state is running (its buttons are disabled meanwhile).
     */
    val loadingData: ObservableData<Boolean> = buttonsEnabled.map { it != true }

    /** The state card shows once a state has its title; its subtitle and timer where they are set. */
    @JvmField val stateLayoutVisible: ObservableData<Boolean> = isSet(title)
    @JvmField val subtitleVisible: ObservableData<Boolean> = isSet(description)

    val settingUpVisible = MutableObservableData(false)
    @JvmField val raidStartedVisible = MutableObservableData(false)
    @JvmField val guestListVisible = MutableObservableData(false)
    @JvmField val hostInfoVisible = MutableObservableData(false)
    val memberListVisible = MutableObservableData(false)
    @JvmField val guestsJoinedVisible = MutableObservableData(false)
    val guestsJoinedText = MutableObservableData<StringDesc>(null)

    /** The room info while the raid is in progress, null otherwise. */
    val inProgressInfo = MutableObservableData<BrideNorInfo>(null)

    /** The latest room info, for the info area. */
    val raidInfo = MutableObservableData<BrideNorInfo>(null)

    @JvmField val headerTitle = MutableObservableData<StringDesc>(null)
    val headerSubtitle = MutableObservableData<StringDesc>(null)
    val imageResource = MutableObservableData<ImageResource>(null)

    @JvmField val stateTimerText = MutableObservableData<StringDesc>(null)
    @JvmField val timerStyle = MutableObservableData<StateTimerStyle>(StateTimerStyle.Normal)
    @JvmField val timerVisible: ObservableData<Boolean> = isSet(stateTimerText)
    @JvmField val guestNextStepTitle = MutableObservableData<StringDesc>(null)
    @JvmField val showLocalNotificationOption = MutableObservableData(false)
    val eventsVisible = MutableObservableData(false)
    @JvmField val infoAreaButtonVisible = MutableObservableData(false)
    val showEventsErrorMessage = MutableObservableData(false)
    val battleTimerVisible = MutableObservableData(false)
    val guestLists = MutableObservableData(false)

    /** The host card: its place, friendship code, level, rating and name, and its labels. */
    @JvmField val hostInfoLayoutPosition = MutableObservableData<HostInfoPosition>(HostInfoPosition.Top)

    /** The host card shows above or below the state, where its position puts it. */
    @JvmField val upperHostInfoVisible: ObservableData<Boolean> = hostInfoVisible.mergeWith(hostInfoLayoutPosition) { visible, position ->
        HostInfoOnTopFilter(visible == true, position ?: HostInfoPosition.Top)
    }
    @JvmField val lowerHostInfoVisible: ObservableData<Boolean> = hostInfoVisible.mergeWith(hostInfoLayoutPosition) { visible, position ->
        HostInfoOnBottomFilter(visible == true, position ?: HostInfoPosition.Top)
    }
    @JvmField val hostWelsaLix = MutableObservableData<StringDesc>(null)
    @JvmField val userLevelText = MutableObservableData<StringDesc>(null)
    @JvmField val userRatingText = MutableObservableData<StringDesc>(null)
    @JvmField val userNameText = MutableObservableData<String>(null)
    @JvmField val showYouLabel = MutableObservableData(false)
    @JvmField val showRecentlyVerifiedLabel = MutableObservableData(false)

    /** The host card shows its level and its rating only where the host has one. */
    @JvmField val isFirstInfoVisible: ObservableData<Boolean> = isSet(userLevelText)
    @JvmField val isSecondInfoVisible: ObservableData<Boolean> = isSet(userRatingText)

    /** The rating already given to the host, shown while [showRateRaidHost]. */
    @JvmField val showRateRaidHost = MutableObservableData(false)
    @JvmField val currentRatingText = MutableObservableData<Int>(null)

    val memberItems = MutableObservableData<List<BrideNorMemberViewModel>>(emptyList())

    /** The guest list card's rows: one per guest (members other than the host), up to ten. */
    @JvmField val guests: List<RaidCoordinatorDashboardGuestStateItemViewModel> =
        List(10) { RaidCoordinatorDashboardGuestStateItemViewModel(raidConfig, dateUtils, featureFlags) }
    @JvmField val guestListStyle = MutableObservableData(GuestListStateStyle.Normal)

    /** The best counters the state card offers; nothing in the room data gives them yet. */
    @JvmField var counterInformation: CounterInformation? = null

    /** The state card's picture; nothing names one, so it stays hidden. */
    @JvmField val stateImageVisible = MutableObservableData(false)

    /**
     * The footer link (its click is [onSomethingWentWrongButtonClicked]): nothing names its text or
     * icon, so it reads the string named after its click; the icon stays unset.
     */
    @JvmField val footerText = MutableObservableData<StringDesc>(StringResolver.resource(StringIds.somethingWentWrong))
    @JvmField val footerIcon = MutableObservableData<ImageResource>(null)
    val lateGuests = mutableListOf<BrideNorMemberViewModel>()
    val lateGuestItems = MutableObservableData<List<BrideNorMemberViewModel>>(emptyList())

    /**
     * The combined room state and info; while observed, every response carrying both values is
     * handed to [onBrideNorUpdated] on the main thread.
     */
    val responseData = combineLatest(raidManager.getBrideNorState(raidId), raidManager.getBrideNorInfoState(raidId)) { room, info ->
        BrideNorUtilsKt.combineResults(room, info)
    }.observeOn(mainScheduler).map { response ->
        if (response is Resource.ResourceWithValue) {
            response.value.second.brideNor?.let { onBrideNorUpdated(response.value.first, it) }
        }
        response
    }.toStateLiveData()

    /** The combined room state and info, as the dashboard names it. */
    val roomResponse get() = responseData

    /** The late guests' rows, as the dashboard names them. */
    val pendingData: ObservableData<List<BrideNorMemberViewModel>> get() = lateGuestItems

    /** Whether a request of this state is running, as the dashboard reads it. */
    val flag: ObservableData<Boolean> get() = loadingData

    /**
     * The user chose an option of the something-went-wrong sheet: it is sent with the room, and once the server has it
     * the first two options of the sheet (need more time, can't beat the boss) show their own messages, any other the
     * generic one; a refused or failed send says so.
     */
    fun onSomethingWentWrongOptionSelected(option: SomethingWentWrongOption?) {
        option ?: return
        raidManager.notifySomethingWentWrong(raidId, option.id).singleSubscribeComputationObserveMain().subscribe(
            onError = { dispatch { showMessage(StringResolver.resource(StringIds.errorGeneric)) } },
            onSuccess = { response ->
                dispatch(when {
                    !response.isSuccess -> { sink: DashboardEventSink -> sink.showMessage(StringResolver.resource(StringIds.errorGeneric)) }
                    option.id == "need_more_time" -> ShowSomethingWentWrongFirstOptionMessageAction
                    option.id == "can_not_beat_boss" -> ShowSomethingWentWrongSecondOptionMessageAction
                    else -> ShowSomethingWentWrongMessageAction
                })
            })
    }

    abstract fun onBrideNorUpdated(brideNor: BrideNorResponse, info: BrideNorInfo)

    abstract fun onInfoAreaButtonClicked()

    abstract fun onSomethingWentWrongButtonClicked()

    /** A guest's primary and secondary actions are the buttons set for the current state. */
    open fun onGuestPrimaryActionClicked() = onPrimaryButtonClicked()

    open fun onGuestSecondaryActionClicked() = onSecondaryButtonClicked()

    /** Nothing to resume in the base; a role may override it. */
    open fun onResumed() {}

    /** Public: the dashboard clears the role view model it owns. */
    public override fun onCleared() = super.onCleared()

    /** The user left the app (the screen went to the background). */
    open fun onUserLeftTheApplication() {}

    /** The info area's countdown ended. */
    open fun onInfoAreaCountdownFinished() {}

    /** Loads the room and its info again; the answer arrives through [responseData]. */
    fun reloadBrideNor() {
        raidManager.refreshBrideNor(raidId)
        raidManager.refreshBrideNorInfo(raidId)
    }

    fun updateRaidInfo(info: BrideNorInfo) {
        raidInfo.value = info
    }

    fun setPrimaryButton(text: StringDesc, icon: ImageResource?, onClick: () -> Unit) {
        primaryButtonText.value = text
        primaryButtonIcon.value = icon
        primaryButtonClick = onClick
        primaryButtonVisible.value = true
    }

    fun hidePrimaryButton() {
        primaryButtonVisible.value = false
        primaryButtonClick = null
    }

    fun setSecondaryButton(text: StringDesc, icon: ImageResource?, onClick: () -> Unit) {
        secondaryButtonText.value = text
        secondaryButtonIcon.value = icon
        secondaryButtonClick = onClick
        secondaryButtonVisible.value = true
    }

    fun hideSecondaryButton() {
        secondaryButtonVisible.value = false
        secondaryButtonClick = null
    }

    /** [color] is a "#RRGGBB" text. */
    fun setColoredButton(text: StringDesc, color: String, onClick: () -> Unit) {
        coloredButtonText.value = text
        coloredButtonColor.value = color
        coloredButtonClick = onClick
        coloredButtonVisible.value = true
    }

    fun hideColoredButton() {
        coloredButtonVisible.value = false
        coloredButtonClick = null
    }

    fun onPrimaryButtonClicked() { primaryButtonClick?.invoke() }

    fun onSecondaryButtonClicked() { secondaryButtonClick?.invoke() }

    fun onColoredButtonClicked() { coloredButtonClick?.invoke() }

    fun showInProgressInfo(info: BrideNorInfo) {
        inProgressInfo.value = info
    }

    /** One row per member; choosing a row reports something went wrong with that member. */
    fun prepareMemberList(brideNor: BrideNorResponse) {
        memberItems.value = brideNor.members.orEmpty().map { member ->
            BrideNorMemberViewModel({ dispatch(MemberSomethingWentWrongAction(it)) }, {}, featureFlags).apply { bind(member) }
        }
        val guestMembers = brideNor.members.orEmpty().filter { it.isOwner != true }
        guests.forEachIndexed { index, guest -> guest.bind(guestMembers.getOrNull(index)) }
    }

    fun onGuestListClicked() = dispatch(GuestListClickedAction)

    /** True while [data] holds a value (its values may be null, so they are read as nullable). */
    @Suppress("UNCHECKED_CAST")
    private fun isSet(data: ObservableData<*>): ObservableData<Boolean> = (data as ObservableData<Any?>).map { it != null }

    @Suppress("UNCHECKED_CAST")
    private fun dispatch(event: DashboardEventSink.() -> Unit) = (events as EventsDispatcher<DashboardEventSink>).dispatchEvent(event)
}
