/*
 * Backs one friendship-tracker row: bind stores the info and passes it to updateFromInfo, onClick
 * passes the row's user to onUserClick, and setSelectedDays sets the button's enabled state, from
 * which translucency is derived. onClick and setSelectedDays read info, so they rely on bind
 * having run first.
 */
package me.dravomex.friendship.tracker

import alert.support.CountryProvider
import alert.support.DateFormatting
import app.observable.MutableObservableData as MutableLiveData
import app.observable.ObservableData as LiveData
import app.observable.map
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.FriendshipTrackerInfo
import me.dravomex.network.model.FriendshipTrackerUserInfo

public open class FriendshipTrackerItemViewModel(
    private val onUserClick: (FriendshipTrackerUserInfo) -> Unit,
    @JvmField val onInfoClick: (FriendshipTrackerInfo) -> Unit,
    dateUtils: DateFormatting,
    localeUtils: CountryProvider,
    featureFlags: FeatureFlags
) : BaseFriendshipTrackerItemViewModel<Any>(dateUtils, localeUtils, featureFlags) {
    @JvmField
    public var info: FriendshipTrackerInfo? = null
    @JvmField
    public var selectedDays: List<String>? = null

    @JvmField
    public val interactionButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    @JvmField
    public val interactionButtonTranslucent: LiveData<Boolean> = interactionButtonEnabled.map { !it }

    override fun bind(data: Any?) {
        // A null or wrongly typed argument makes this cast throw; the cast also smart-casts data
        // for updateFromInfo.
        info = data as FriendshipTrackerInfo
        updateFromInfo(data)
    }

    /**
     * Returns null without calling onUserClick when there is no info or no user.
     */
    override fun onClick(): Unit? = info?.user?.let(onUserClick::invoke)

    public fun setSelectedDays(selectedDays: List<String>?) {
        this.selectedDays = selectedDays

        // The button stays enabled unless this entry is already in the given list
        val dayAlreadySelected =
            selectedDays?.contains(info?.trackerId) ?: false

        interactionButtonEnabled.value = !dayAlreadySelected
    }
}
