/*
 * Backs one row of the pending clan list. bind copies a UserPendingClanItem into observable fields
 * that the row layout reads, and onClick holds the click handler the list passed in. A null item
 * clears the name and falls back to the default logo, the primary colour and zero counts.
 */
package app.clan4

import alert.support.Bindable2
import app.icons.StringIds
import app.observable.MutableObservableData
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.clan.ClanColor
import me.dravomex.clan.ClanLogo
import me.dravomex.extensions.format
import me.dravomex.network.model.UserPendingClanItem

/**
 * One clan the user asked to join and that has not answered yet: name, logo, colour and trainer
 * count; a click opens it.
 */
class PendingClanItemViewModel(
    onPendingClanClicked: (UserPendingClanItem) -> Unit
) : Bindable2<UserPendingClanItem> {

    @JvmField val onClick = onPendingClanClicked

    /**
     * The item last passed to bind. It is null until bind runs, and again after a null bind.
     */
    @JvmField var pendingClanItem: UserPendingClanItem? = null

    @JvmField val name = MutableObservableData<String?>(null)
    @JvmField val logo = MutableObservableData<ImageResource?>(ClanLogo.default.imageRes)
    @JvmField val color = MutableObservableData(ClanColor.Primary.hex)
    @JvmField val stats = MutableObservableData<StringDesc?>(null)

    override fun bind(item: UserPendingClanItem?) {
        pendingClanItem = item
        name.value = item?.name
        // findByKey gets the logo key even when it is null, and its imageRes replaces the default
        // logo.
        logo.value = ClanLogo.findByKey(item?.logo).imageRes
        color.value = item?.color ?: ClanColor.Primary.hex
        // Missing counts become 0. For example, a null item formats trainersCount with 0 and 0.
        stats.value = StringIds.trainersCount.format(item?.trainerCount ?: 0, item?.maxTrainerCount ?: 0)
    }
}
