package me.dravomex.friendship.tracker

import alert.support.CountryProvider
import alert.support.DateFormatting
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.FriendshipTrackerInfo
import me.dravomex.network.model.FriendshipTrackerUserInfo

public open class FriendshipTrackerItemViewModel(
    private val onUserClick: (FriendshipTrackerUserInfo) -> Unit,
    private val onInfoClick: (FriendshipTrackerInfo) -> Unit,
    dateUtils: DateFormatting,
    localeUtils: CountryProvider,
    featureFlags: FeatureFlags
) : BaseFriendshipTrackerItemViewModel(dateUtils, localeUtils, featureFlags) {
    public var info: FriendshipTrackerInfo? = null
    @JvmField
    public var selectedDays: List<String>? = null

    public val interactionButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Mirrors the enabled flag, so the button turns translucent exactly when it is disabled.
     */
    public val interactionButtonTranslucent: LiveData<Boolean> = interactionButtonEnabled.map { !it }

    override fun bind(data: Any) {
        // Any other type throws ClassCastException. info is stored before the refresh, so a later
        // setSelectedDays compares against this entry's day.
        info = data as FriendshipTrackerInfo
        updateFromInfo(data)
    }

    /**
     * Returns null without calling onUserClick when there is no info or no user.
     */
    override fun getTrackerSource(): Unit? = info?.user?.let(onUserClick::invoke)

    public fun setSelectedDays(selectedDays: List<String>?) {
        this.selectedDays = selectedDays

        // The button stays enabled unless this entry is already in the given list
        val dayAlreadySelected =
            selectedDays?.contains(info?.day) ?: false

        // A null list leaves the button enabled.
        interactionButtonEnabled.value = !dayAlreadySelected
    }
}
