/*
 * Shows the user's last messages as a stateful list. The base fragment takes the view model class,
 * the lastMessages items and the item factory from the overrides here, and uses item_last_message
 * for every row. Once the view model is ready, its events are bound to this fragment. As the
 * navigator, the fragment opens either a conversation or a clan channel.
 */
package app.clan4

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.databinding.StatefulDataBinding
import app.friendship2.ToConversationDirections
import app.nav.ToClanChannelDirections
import app.ui.common.navigateFragmentSafely
import app.viewmodel.ScopedViewModel
import dev.icerock.moko.mvvm.utils.bind
import me.dravomex.clan.list.UserLastMessageItemViewModel
import me.dravomex.clan.list.UserLastMessagesViewModel
import me.dravomex.conversation.ConversationModule
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.LastMessageItem
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R

/**
 * The message box page of the user's last messages (conversations and clan channels); a row opens
 * the conversation or the clan channel.
 */
class UserLastMessagesFragment :
    BaseStatefulDataListFragment<UserLastMessagesViewModel, StatefulDataBinding, ViewDataBinding, LastMessageItem, UserLastMessageItemViewModel>(),
    UserLastMessagesViewModel.UserLastMessagesNavigator {

    override fun getViewModelClass() = UserLastMessagesViewModel::class.java

    override fun getLayoutId() = R.layout.view_stateful_data_with_banner

    /**
     * The view model comes from ConversationModule, with false as its one argument.
     */
    override fun createViewModel(): ScopedViewModel = ConversationModule.createUserLastMessagesViewModel(false)

    override fun getItemsLiveData(viewModel: UserLastMessagesViewModel) = viewModel.lastMessages

    override fun createItemSource(viewModel: UserLastMessagesViewModel) = viewModel.itemFactory

    override fun getItemLayoutId(item: LastMessageItem) = R.layout.item_last_message

    override fun onViewModelReady() {
        // The fragment is passed as both lifecycle owner and event listener. Events from the view
        // model therefore reach the navigator methods below, within the fragment's lifecycle.
        viewModel.events.bind(this, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This subscription runs only after super.onActivityCreated has finished, with this
        // fragment as the subscriber.
        viewModel.observableResponse.subscribe(this)
    }

    override fun openConversation(userId: Int, username: String?) {
        // The middle argument is passed as null. The username may itself be null and goes through
        // as given.
        navigateFragmentSafely(ToConversationDirections(userId, null, username))
    }

    override fun openClanChannel(clanId: String, channelId: String) {
        navigateFragmentSafely(ToClanChannelDirections(clanId, channelId))
    }

    // The clan actions and close belong to the floating window's menu; this page has none.
    override fun openClanSearch() {}

    override fun openClanBrowser() {}

    override fun openClanCreation() {}

    override fun close() {}
}
