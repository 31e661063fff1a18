/*
 * Sets up the raid message list on a generic stateful list fragment. `createViewModel` builds the
 * view model from module singletons and freshly created helpers. The base list then reads rows
 * from `viewModel.items` and creates one `LastRaidMessageBinder` per row through the view model's
 * factory. The view model's navigation calls arrive through `events` and are carried out by the
 * `Navigation` methods. The response stream is subscribed in `onActivityCreated`, and events are
 * bound once the base class reports the view model is ready.
 */
package app.conversation

import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.StringResourceMapper
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.navigation.ActionOnlyNavDirections
import app.core2.AppContextHolder
import app.core2.AppState
import app.logging.LogDispatcher
import app.logging.Logger2
import app.ui.ToAuthDirections
import app.nav.elite.ToGymChannelDirections
import app.binding.ToBrideNorDirections
import app.observable.ObservableData
import app.databinding.RecyclerListBinding
import app.databinding.StatefulDataBinding
import dev.icerock.moko.mvvm.utils.bind
import app.ui.common.navigateFragmentSafely
import app.viewmodel.ScopedViewModel
import me.dravomex.auth.AuthModule
import me.dravomex.conversation.lastraidmessage.LastRaidMessagesViewModel
import me.dravomex.elite.EliteRaidModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.LastRaidMessageItem
import me.dravomex.raid.RaidModule
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R

/**
 * Lists recent raid messages and carries out the navigation requests its view model makes through
 * Navigation.
 */
class LastRaidMessagesFragment :
    BaseStatefulDataListFragment<LastRaidMessagesViewModel, StatefulDataBinding, RecyclerListBinding, LastRaidMessageItem, LastRaidMessageBinder>(),
    LastRaidMessagesViewModel.Navigation {

    override fun getViewModelClass(): Class<LastRaidMessagesViewModel> = LastRaidMessagesViewModel::class.java

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.view_stateful_data_with_banner

    override fun getContentLayoutId(): Int = R.layout.bound_recycler_view_full_divider

    /**
     * Most dependencies are module-level singletons. The date formatter and string mapper are
     * created anew on each call.
     */
    override fun createViewModel(): ScopedViewModel {
        val raidManager = RaidModule.raidManager
        val eliteRaidStorage = EliteRaidModule.provideEliteRaidStore()
        val dateUtils = AndroidDateFormatter(AppContextHolder.context)
        val textHelper = MetadataModule.createTextHelper()
        val imageHelper = StringResourceMapper()
        val authManager = AuthModule.authManager
        val crashlytics = MPFirebaseMultiPlatformModule.crashlytics

        // On first launch, log to the local logger as well as to crash reporting.
        val logger = when {
            AppState.isFirstLaunch -> {
                // The spread passes the array as the dispatcher's vararg loggers. The nested
                // crashlytics dispatcher is built the same way as the single one used on later
                // launches.
                LogDispatcher(
                    *arrayOf<Logger2>(
                        AndroidLogger(),
                        LogDispatcher(crashlytics)
                    )
                )
            }

            else -> LogDispatcher(crashlytics)
        }

        // Arguments are positional, so their order must match the view model's constructor.
        return LastRaidMessagesViewModel(
            raidManager,
            eliteRaidStorage,
            dateUtils,
            textHelper,
            imageHelper,
            authManager,
            logger,
        )
    }

    override fun navigateToAuthentication() {
        navigateFragmentSafely(ToAuthDirections(false))
    }

    override fun navigateToEliteRaidGym(gymId: String, channelId: String) {
        navigateFragmentSafely(ToGymChannelDirections(gymId, channelId))
    }

    override fun navigateToBrideNor(channelId: Int) {
        navigateFragmentSafely(ToBrideNorDirections(channelId, false, false))
    }

    override fun navigateToEmptyResponseAction() {
        // `ActionOnlyNavDirections` carries only the action id, with an empty argument bundle.
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_pokezone_active_raids))
    }

    /**
     * Type erasure means the cast is not checked at runtime, so it succeeds whatever the element
     * type is; the annotation silences the resulting warning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getItemsLiveData(viewModel: LastRaidMessagesViewModel): ObservableData<List<LastRaidMessageItem>> =
        viewModel.items as ObservableData<List<LastRaidMessageItem>>

    /**
     * Hands the base list the view model's item factory.
     */
    override fun createItemSource(viewModel: LastRaidMessagesViewModel): () -> LastRaidMessageBinder =
        viewModel.itemFactory

    /**
     * Every item gets the same row layout. `LastRaidMessageBinder` decides inside it whether gym
     * or channel content is shown.
     */
    override fun getItemLayoutId(item: LastRaidMessageItem): Int = R.layout.item_last_raid_message

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The subscription runs after the base class has finished its own `onActivityCreated`
        // work.
        viewModel.observableResponse.subscribe(this)
    }

    override fun onViewModelReady() {
        // This fragment is both the lifecycle owner and the listener, so events are delivered to
        // the `Navigation` overrides above.
        viewModel.events.bind(this, this)
    }
}
