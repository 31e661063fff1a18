/*
 * Binds one list row to either an elite raid gym presenter or a joined channel view model, and
 * sets two visibility flags to match. `bind` dispatches on the item's runtime type. The matching
 * child receives the item, the other child receives null, and only that child's flag is set to
 * true. Null, or any other item type, clears both children and hides both.
 */
package app.conversation

import alert.support.Bindable2
import alert.support.DateFormatting
import alert.support.StringResourceMapper
import com.badoo.reaktive.disposable.CompositeDisposable
import app.observable.MutableObservableData
import app.trade3.OnboardingPreferences
import eliteraid.UserEliteRaidGymItemPresenter
import me.dravomex.conversation.raidroomlist.JoinedBrideNorItemViewModel
import me.dravomex.network.model.LastRaidMessageItem
import me.dravomex.network.model.BrideNorInfo
import me.dravomex.network.model.UserEliteRaidGymItem
import me.dravomex.utils.TextHelper

class LastRaidMessageBinder(
    dateUtils: DateFormatting,
    textHelper: TextHelper,
    imageHelper: StringResourceMapper,
    eliteRaidStorage: OnboardingPreferences,
    onBrideNorClick: ((BrideNorInfo) -> Unit)?,
    onEliteRaidClick: ((UserEliteRaidGymItem) -> Unit)?,
    disposeBy: CompositeDisposable
) : Bindable2<LastRaidMessageItem> {
    val eliteRaidVisible = MutableObservableData(false)
    val eliteRaidController = UserEliteRaidGymItemPresenter(eliteRaidStorage, onEliteRaidClick)

    val brideNorVisible = MutableObservableData(false)
    val joinedBrideNor = JoinedBrideNorItemViewModel(dateUtils, disposeBy, onBrideNorClick, textHelper, imageHelper)

    override fun bind(item: LastRaidMessageItem?) {
        // Each branch writes both children and both flags, so nothing shown for the previously
        // bound item is left over when the row is reused.
        when (item) {
            is UserEliteRaidGymItem -> {
                eliteRaidController.bind(item)
                // Binding null here empties the channel view model, so it does not keep an item
                // from an earlier bind.
                joinedBrideNor.bind(null)

                eliteRaidVisible.value = true
                brideNorVisible.value = false
            }

            is BrideNorInfo -> {
                eliteRaidController.bind(null)
                joinedBrideNor.bind(item)

                eliteRaidVisible.value = false
                brideNorVisible.value = true
            }

            else -> {
                // This branch covers a null item as well as any `LastRaidMessageItem` subtype
                // other than the two handled above.
                eliteRaidController.bind(null)
                joinedBrideNor.bind(null)

                eliteRaidVisible.value = false
                brideNorVisible.value = false
            }
        }
    }
}
