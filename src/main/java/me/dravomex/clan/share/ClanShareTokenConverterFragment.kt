/*
 * Hosts the screen that turns a clan share token from the navigation arguments into a clan id. It
 * builds the view model from the token and module-wide managers, then subscribes to the view
 * model's response stream once the activity is created, which starts the conversion. By
 * implementing NavigationEvents it receives the view model's outcomes: open clan info for the
 * resolved clan, or navigate up.
 */
package me.dravomex.clan.share

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.clan.channel.ToClanInfoDirections as ClanInfoNavDirections
import clan2.ClanShareTokenConverterFragmentArgs
import app.core2.AppState
import app.databinding.StatefulDataBinding
import alert.support.AndroidLogger
import app.logging.LogDispatcher
import me.pokemate.R
import me.dravomex.auth.AuthModule
import me.dravomex.clan.ClanModule
import me.dravomex.clan.info.ClanInfoViewModel
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import app.ui.common.navigateFragmentSafely
import app.ui2.BaseBindingFragment
import app.viewmodel.ScopedViewModel

class ClanShareTokenConverterFragment :
    BaseBindingFragment<ClanShareTokenConverterViewModel, StatefulDataBinding>(),
    ClanShareTokenConverterViewModel.NavigationEvents {

    override fun getViewModelClass() = ClanShareTokenConverterViewModel::class.java
    override fun getLayoutId() = R.layout.view_stateful_data_with_banner

    private val navArgs: ClanShareTokenConverterFragmentArgs by navArgs()

    /**
     * The logger is picked at construction: on first launch it sends logs to the Android logger
     * and to a nested Crashlytics dispatcher, otherwise to Crashlytics alone.
     */
    override fun createViewModel(): ScopedViewModel = ClanShareTokenConverterViewModel(
        token = navArgs.token,
        clanManager = ClanModule.clanManager,
        authManager = AuthModule.authManager,
        logger = if (AppState.isFirstLaunch) {
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            )
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
    )

    override fun onViewModelReady() {
        // The fragment is both the lifecycle owner and the NavigationEvents listener, so
        // openClanInfo and finish dispatched by the view model arrive at the overrides below.
        viewModel.events.bind(this, this)
    }

    override fun finish() {
        findNavController().navigateUp()
    }

    override fun openClanInfo(clanId: String) {
        // The clan info screen gets the original share token as its navigation source, and the
        // second direction argument is passed as null.
        ClanInfoViewModel.NavigationSource.ShareToken(navArgs.token).let { navSource ->
            navigateFragmentSafely(
                ClanInfoNavDirections(clanId, null, navSource)
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Subscribing here is what triggers convertToken, since the view model's stream runs it
        // before each subscription.
        viewModel.observableResponse.subscribe(
            this
        )
    }
}
