/*
 * Hosts the daily reward screen as a dialog fragment. It builds a DailyRewardViewModel from the
 * app's modules and navigation arguments, then receives the view model's events through the
 * DailyRewardEvents overrides once they are bound in onViewModelReady. Those events become toasts,
 * navigation, a subscription dialog, a subscription-packets activity or a child rewarded-video
 * dialog. Rewarded-ad callbacks arrive here through the RewardedAdListener overrides and are
 * passed on to the view model. A successful return from the packets activity re-checks the reward
 * and queues a confirmation message.
 */
package me.dravomex.coin.reward

import ads.AdUnit2 as AdUnitConfig
import app.ads2.RewardedAdListener
import analytics.core.CompositeAnalyticsService
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import dailyreward.DailyRewardDialogArgs
import app.databinding.DailyRewardBinding
import app.core2.AppState as AppEnvironment
import analytics2.FlurryAnalytics
import app.ui.common.navigateFragmentSafely
import app.ui.common.showToast
import app.icons.StringIds as Strings
import app.logging.LogDispatcher
import me.dravomex.ads.RewardedVideoDialogFragment
import me.dravomex.alert.AlertModule
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.coin.CoinModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.subscription.SubscriptionModule
import me.dravomex.subscription.packets.SubscriptionPacketsActivity
import me.pokemate.R
import app.observable.StringResolver.resource as fromResource
import subscription.showDialog
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import dev.icerock.moko.resources.desc.StringDesc as LocalizedString
import app.ui2.BindingFragment
import app.viewmodel.ScopedViewModel

class DailyRewardDialogFragment : BindingFragment<DailyRewardViewModel, DailyRewardBinding>(), DailyRewardViewModel.DailyRewardEvents, RewardedAdListener {

    override fun getViewModelClass(): Class<DailyRewardViewModel> = DailyRewardViewModel::class.java

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.dialog_daily_reward

    private val args by navArgs<DailyRewardDialogArgs>()

    /**
     * Analytics events fan out to both Firebase and Flurry through one composite service, and the
     * two navigation arguments are passed by position before the named dependencies.
     */
    override fun createViewModel(): ScopedViewModel {
        val coinConfig = CoinModule.getCoinConfig()
        return DailyRewardViewModel(
            args.autoShowRewardedVideo,
            args.displayEarnMoreCoins,
            repository = CoinModule.createDailyRewardRepository(),
            analytics = DailyRewardAnalytics(
                CompositeAnalyticsService(
                    listOf(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics())
                )
            ),
            errorReporter = MPFirebaseMultiPlatformModule.crashlytics,
            config = coinConfig,
            featureFlags = ConfigModule.featureFlags,
            localeInfo = LocaleInfo(),
            subscriptionManager = SubscriptionModule.getSubscriptionManager(),
            subscriptionAnalytics = SubscriptionModule.createAnalytics(),
            authManager = AuthModule.authManager,
            // Debug builds also log to logcat
            logger = if (AppEnvironment.isDebug) {
                LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            },
            alertManager = AlertModule.alertManager
        )
    }

    override fun onViewModelReady() {
        // Binding the dispatcher with this fragment as both owner and listener is what routes the
        // view model's events to the overrides below.
        viewModel.eventsDispatcher.bind(this, this)
        viewModel.observableResponse.subscribe(this)
    }

    override fun showMessage(message: LocalizedString) {
        // Returns without doing anything when the fragment is not attached, so a late event cannot
        // fail on a null context.
        val context = context ?: return
        showToast(message, context)
    }

    override fun onEarnMoreCoins() {
        this@DailyRewardDialogFragment.navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_user_coin))
    }

    override fun showSubscriptionIntroduction(viewModel: SubscriptionIntroductionDialogViewModel) {
        val context = context ?: return
        showDialog(
            context, viewLifecycleOwner,
            viewModel
        )
    }

    override fun onRewardClaimed() {
        val context = context ?: return
        // The string passed as result matches the extra key that onActivityResult reads back.
        val intent = SubscriptionPacketsActivity.createIntent(context, result = "subscription_packets")
        startActivityForResult(intent, SUBSCRIPTION_PACKETS_RESULT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for the packets request code is handled here; a cancelled result or
        // any other request code goes straight to the superclass.
        if (requestCode == SUBSCRIPTION_PACKETS_RESULT_CODE && resultCode == Activity.RESULT_OK) {
            // A null intent, missing extras or an absent key all count as false, so the
            // subscription message is chosen; for example, null data gives subscriptionActivated.
            val userBoughtPremiumPacket = data?.extras?.getBoolean("subscription_packets") == true
            val viewModel = viewModel
            // Re-fetches the reward state so responseState reflects the new purchase; the returned
            // Single is not used here.
            viewModel.repository.checkDailyReward()
            val message = if (userBoughtPremiumPacket) {
                fromResource(Strings.premiumPacketPurchased)
            } else {
                fromResource(Strings.subscriptionActivated)
            }
            // The message goes through the same event dispatcher as the view model's own events,
            // so it reaches showMessage on the bound fragment.
            viewModel.eventsDispatcher.dispatchEvent { showMessage(message) }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature has to be requested before the dialog's content is set, which is why it
        // is requested right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, when the dialog window exists, to stretch the dialog to full width
        // while its height follows its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun showRewardedVideo(config: AdUnitConfig) {
        val rewardedVideoDialog = RewardedVideoDialogFragment()
        rewardedVideoDialog.arguments = bundleOf(
            "config" to config
        )
        // Showing the dialog in the child fragment manager ties the ad dialog to this fragment's
        // lifecycle.
        rewardedVideoDialog.show(childFragmentManager, "rewarded_video")
    }

    override fun onAdLoaded() {
        viewModel
    }

    override fun onAdFailed() {
        // Each ad outcome is forwarded to the view model method of the same name.
        viewModel.onAdFailed()
    }

    override fun onAdDismissed() {
        viewModel.onAdDismissed()
    }

    override fun onUserEarnedReward() {
        viewModel.onUserEarnedReward()
    }
}

/**
 * Request code for the packets activity, checked in onActivityResult to recognise its result.
 */
private const val SUBSCRIPTION_PACKETS_RESULT_CODE = 2592
