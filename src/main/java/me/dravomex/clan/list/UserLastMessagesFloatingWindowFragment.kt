/*
 * Shows the last-message list in a floating window, backed by UserLastMessagesViewModel. The
 * recycler view gets one ConcatAdapter that stacks the message rows above the empty-screen view.
 * Once the view is created, subscribing to the view model's response starts the first load.
 * View-model data reaches the adapters through the bindings made in onViewModelReady. This
 * fragment also acts as the view model's navigator, and it opens other floating windows through
 * the service.
 */
package me.dravomex.clan.list

import androidx.recyclerview.widget.ConcatAdapter
import databinding.BoundRecyclerViewFullDividerBinding
import dev.icerock.moko.mvvm.utils.bind
import dev.icerock.moko.mvvm.utils.bindNotNull
import app.floating.FloatingWindowFragmentDirection
import me.dravomex.clan.channel.ClanChannelFloatingWindowFragment
import me.dravomex.conversation.ConversationModule
import me.dravomex.conversation.directmessage.ConversationFloatingWindowFragment
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.LastMessageItem
import me.dravomex.view.FloatingWindowService
import me.pokemate.R
import app.ui2.BaseFloatingStatefulDataViewWindow as BaseFloatingStatefulDataWindow
import app.ui2.BindingRecyclerAdapter
import app.ui2.ToggleBindingListAdapter

class UserLastMessagesFloatingWindowFragment(
        service: FloatingWindowService
) : BaseFloatingStatefulDataWindow<UserLastMessagesViewModel>(service), UserLastMessagesViewModel.UserLastMessagesNavigator {

    /**
     * Lazy so the view model is only read when the adapter is first needed; every row uses the
     * same layout, and row view models come from the view model's itemFactory.
     */
    private val messagesAdapter = lazy { BindingRecyclerAdapter<LastMessageItem>(
            service, { _ -> R.layout.item_last_message }, viewModel.itemFactory
    ) }

    // The empty screen binds against the view model itself
    private val emptyScreenAdapter = lazy {
        ToggleBindingListAdapter(service, R.layout.view_empty_screen, { viewModel })
    }

    /**
     * Message rows come first, then the empty-screen view, all in one recycler view.
     */
    private val concatAdapter = lazy { ConcatAdapter(messagesAdapter.value, emptyScreenAdapter.value) }

    override val windowName = "user_last_messages"

    override val toolbarId = R.id.tbUserLastMessages

    override val layoutId = R.layout.fragment_floating_window_user_last_messages

    override val contentLayoutId = R.layout.bound_recycler_view_full_divider

    override fun markViewCreated() {
        super.markViewCreated()
        // Subscribing runs the response's before-subscribe hook, which starts a load while nothing
        // has been loaded yet.
        subscribe(viewModel.observableResponse, service)
    }

    override fun onViewModelReady() {
        with(viewModel) {
            // Registers this fragment as the navigator that receives the view model's dispatched
            // events.
            events.bind(service, this@UserLastMessagesFloatingWindowFragment)
            // Null list values are skipped, so the adapter keeps its current list until data
            // arrives.
            lastMessages.bindNotNull(service) { messagesAdapter.value.submitList(it) }
            error.bindNotNull(service) { emptyScreenAdapter.value.setHasItems(it) }
        }
    }

    override fun onContentBindingReady() {
        (contentBinding as BoundRecyclerViewFullDividerBinding).recyclerView.adapter = concatAdapter.value
    }

    override fun createViewModel() = ConversationModule.createUserLastMessagesViewModel(true)

    override fun openConversation(userId: Int, username: String?) {
        // Each open call shows a new floating window, chosen by name and given its arguments.
        service.show(FloatingWindowFragmentDirection("conversation", ConversationFloatingWindowFragment.Args(userId, username)))
    }

    override fun openClanChannel(clanId: String, channelId: String) {
        service.show(FloatingWindowFragmentDirection("clan_channel", ClanChannelFloatingWindowFragment.Args(clanId, channelId)))
    }

    override fun openClanSearch() {}

    override fun openClanBrowser() {}

    override fun openClanCreation() {}

    override fun close() {
        // Stops the whole floating window service, not only this window.
        service.stopSelf()
    }
}
