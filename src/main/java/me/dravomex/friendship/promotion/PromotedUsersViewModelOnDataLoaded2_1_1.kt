/*
 * A callback that takes a timer description and writes a countdown error text, built from it, into
 * the view model's pending-add-action live data.
 */
package me.dravomex.friendship.promotion

import dev.icerock.moko.resources.desc.StringDesc as TimerDesc
import androidx.lifecycle.MutableLiveData
import me.dravomex.extensions.format
import app.icons.StringIds

class PromotedUsersViewModelOnDataLoaded2_1_1(
    val viewModel: PromotedUsersViewModel
) : (TimerDesc) -> Unit {
    /**
     * The cast is needed to assign the value. If the backing live data is not mutable, it throws
     * ClassCastException.
     */
    override fun invoke(timer: TimerDesc) {
        (viewModel.pendingAddAction.liveData as MutableLiveData<Any?>).value = format(
            StringIds.promotion_error_countdown,
            timer
        )
    }
}
