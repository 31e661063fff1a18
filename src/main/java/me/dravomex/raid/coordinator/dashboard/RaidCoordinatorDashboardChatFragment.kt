/*
 * Shows a raid room's chat as a stateful list and picks a system, outgoing or incoming row layout
 * for each message. The view model is built from the "raid_room_id" argument. Its messages
 * LiveData and itemFactory feed the base list fragment. Once the activity exists, the view model's
 * events go to the parent fragment, its observable response is subscribed, and each messages
 * update may scroll the list.
 */
package me.dravomex.raid.coordinator.dashboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.EmptyListBinding
import dev.icerock.moko.mvvm.utils.bind as a
import me.dravomex.auth.getAuthManager
import me.dravomex.auth.getUserId
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.raid.RaidModule
import me.dravomex.view.PropertyStatefulDataListFragment as BaseStatefulDataListFragment
import me.dravomex.view.AnyStatefulDataViewModel as BaseStatefulDataViewModel
import me.pokemate.R
import dev.icerock.moko.mvvm.livedata.LiveData as ObservableData
import recognition.isSystemMessage
import scrolling.scrollToPositionPostLayout

class RaidCoordinatorDashboardChatFragment : BaseStatefulDataListFragment() {

    /**
     * This main-thread handler is created on first use and handed to scrollToPositionPostLayout.
     */
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_raid_coordinator_dashboard_chat

    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.view_conversation_content

    @Suppress("UNCHECKED_CAST")
    override val viewModelClass: Class<RaidCoordinatorDashboardChatViewModel>
        get() = RaidCoordinatorDashboardChatViewModel::class.java

    /**
     * requireArguments throws if no arguments were set, and getInt yields 0 when "raid_room_id" is
     * missing.
     */
    override fun createViewModel() = RaidModule.createRaidCoordinatorDashboardChatViewModel(
        requireArguments().getInt("raid_room_id")
    )

    override fun getItemsLiveData(model: BaseStatefulDataViewModel): ObservableData<*> =
        (model as RaidCoordinatorDashboardChatViewModel).messages

    override fun createItemSource(model: BaseStatefulDataViewModel): Function0<*> =
        (model as RaidCoordinatorDashboardChatViewModel).itemFactory

    override fun getItemLayoutId(item: Any?): Int {
        // An item that is not a BrideNorMessageItem makes this cast throw.
        val message = item as BrideNorMessageItem

        // The system check comes first, so a system message whose senderId matches the current
        // user still gets the system layout.
        return if (message.isSystemMessage) {
            R.layout.item_raid_room_message_system
        } else if (AuthModule.getAuthManager().getUserId() == message.senderId) {
            R.layout.item_raid_room_message_outgoing
        } else {
            R.layout.item_raid_room_message_incoming
        }
    }

    /**
     * The parent fragment must implement RaidCoordinatorDashboardChatViewModel.EventListener, or
     * the cast below throws.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (viewModel as RaidCoordinatorDashboardChatViewModel).events.bind(
            this,
            parentFragment as RaidCoordinatorDashboardChatViewModel.EventListener
        )
        (viewModel as RaidCoordinatorDashboardChatViewModel).observableResponse.subscribe(this)
        (viewModel as RaidCoordinatorDashboardChatViewModel).messages.a(
            this
        ) {
            val layoutManager = (contentBinding as EmptyListBinding)
                .recyclerView.layoutManager as LinearLayoutManager
            // The scroll happens only when the first fully visible row is at index 0 or 1, or at
            // -1 when no row is fully visible. A user who has scrolled further down keeps their
            // place.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() < 2) {
                layoutManager.scrollToPositionPostLayout(8, mainHandler)
            }
        }
    }

}
