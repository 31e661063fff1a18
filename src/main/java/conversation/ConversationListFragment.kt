/*
 * Shows the conversation list through a generic stateful list base. It builds a
 * ConversationListViewModel from app-wide modules and hands that model's conversationItems and
 * itemFactory to the base list. It also implements the model's ViewEvents, so each event becomes a
 * navigateFragmentSafely call. The view model is created in createViewModel, its event dispatcher
 * is bound in onViewModelReady, and observableResponse is subscribed in onActivityCreated.
 */
package conversation

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.navigation.ActionOnlyNavDirections
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import app.core2.AppContextHolder
import app.core2.AppState
import app.logging.LogDispatcher
import app.ui.ToAuthDirections
import app.friendship2.ToConversationDirections
import app.ui.navigation.ToPokeraidActiveRaidsDirections
import app.ui.ToProfileDirections
import app.binding.ToPromotedUsersDirections
import app.navdirections.ToPublishPokemonDirections
import app.zone.ToPvpMatcherTabDirections
import app.navargs.ToUserProfileDirections
import app.ui.common.navigateFragmentSafely as navigateFragment
import app.observable.ObservableData
import app.viewmodel.ScopedViewModel
import me.dravomex.network.model.ConversationItem
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.conversation.ConversationModule
import me.dravomex.conversation.directmessagelist.ConversationListViewModel
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.model.ConversationUser
import me.dravomex.view.BaseStatefulDataListFragment
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

/**
 * Declared open and generic over the root binding, so subclasses may override showsBanner, whose
 * value goes into the view model's constructor.
 */
open class ConversationListFragment<VDB : ViewDataBinding> :
    BaseStatefulDataListFragment<ConversationListViewModel, VDB, ViewDataBinding, ConversationItem, ConversationItemState>(), ConversationListViewModel.ViewEvents {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.view_stateful_data_with_banner

    override fun getViewModelClass(): Class<ConversationListViewModel> = ConversationListViewModel::class.java

    open fun showsBanner(): Boolean = true

    override fun createViewModel(): ScopedViewModel {
        // The logger depends on AppState.isFirstLaunch. On first launch a LogDispatcher is built
        // over an AndroidLogger plus a nested crashlytics dispatcher; otherwise it is built over
        // crashlytics alone.
        return ConversationListViewModel(
            showsBanner(),
            AndroidDateFormatter(AppContextHolder.context),
            AuthModule.authManager,
            ConversationModule.getConversationManager(),
            ConfigModule.featureFlags,
            if (AppState.isFirstLaunch) {
                LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            }
        )
    }

    override fun onViewModelReady() {
        // The fragment is passed for both arguments. Because it implements ViewEvents, events from
        // the view model reach the navigation overrides below.
        viewModel.eventsDispatcher.bind(this, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.observableResponse.subscribe(this)
    }

    override fun getItemsLiveData(viewModel: ConversationListViewModel): ObservableData<List<ConversationItem>> {
        // Generic arguments are erased, so at runtime this cast checks only that conversationItems
        // is an ObservableData.
        return viewModel.conversationItems as ObservableData<List<ConversationItem>>
    }

    override fun createItemSource(viewModel: ConversationListViewModel): () -> ConversationItemState {
        // Returns the view model's factory function itself rather than a single state object.
        return viewModel.itemFactory
    }

    override fun setRefreshing(isVisible: Boolean) {
        // Passes the visibility flag as the argument of ToPublishPokemonDirections.
        navigateFragment(ToPublishPokemonDirections(isVisible))
    }

    /**
     * Every conversation item uses the same row layout, whatever its content.
     */
    override fun getItemLayoutId(item: ConversationItem): Int = R.layout.item_conversation

    override fun showLogin() {
        navigateFragment(ToAuthDirections(false))
    }

    override fun openUserProfile(user: ConversationUser) {
        navigateFragment(ToUserProfileDirections(user.id))
    }

    override fun openChatWithUser(user: ConversationUser) {
        // Opens the chat by user id and username, with null as the middle argument;
        // openConversationItem builds exactly the same directions.
        navigateFragment(ToConversationDirections(user.id, null, user.username))
    }

    override fun openDiscover() {
        // The destination depends on the ordinal of AppState.currentApp. Ordinal 0 goes to the
        // to_pokezone_active_raids action and 2 to ToPokeraidActiveRaidsDirections(true). Ordinals
        // 1, 3 and 4 throw IllegalStateException, and any other ordinal throws
        // NoWhenBranchMatchedException.
        navigateFragment(
            when (AppState.currentApp.ordinal) {
                0 -> ActionOnlyNavDirections(R.id.to_pokezone_active_raids)
                2 -> ToPokeraidActiveRaidsDirections(true)
                1, 3, 4 -> throw IllegalStateException("Raid not supported")
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    override fun openSearch() {
        navigateFragment(ToPvpMatcherTabDirections(false))
    }

    override fun openCompose() {
        navigateFragment(ToPromotedUsersDirections(true, false))
    }

    override fun openSignUp() {
        navigateFragment(ActionOnlyNavDirections(R.id.to_community))
    }

    override fun openConversationItem(user: ConversationUser) {
        navigateFragment(ToConversationDirections(user.id, null, user.username))
    }

}
