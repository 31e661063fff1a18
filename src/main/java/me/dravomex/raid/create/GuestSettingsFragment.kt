/*
 * Shows a guest-settings sheet for a raid, building its view model from the fragment's "params"
 * argument and shared module objects, then carrying out the view model's events as navigation,
 * dialogs, toasts or a result for the parent fragment. Picker results come back through navigation
 * saved state under "selector" and "coupon_selector". A subscription-packets activity launched
 * with request code 2592 reports back through onActivityResult, which reloads guest options and
 * dispatches a UserSubscribedEvent. Rewarded-ad callbacks are passed on to the view model.
 */
package me.dravomex.raid.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ads.AdUnit2
import com.safedk.android.utils.Logger
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import alert.support.SelectorDefinition
import dev.icerock.moko.resources.desc.StringDesc
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.GuestSettingsBinding
import app.databinding.GuestSettingsBinding2
import app.friendship2.ToCouponSelectorDirections
import nav.directions.ToSelectorDirections
import app.ui.common.navigateFragmentSafely
import app.ui.common.observeSavedState
import app.ui.common.removeSavedState
import app.ui.common.showDialog
import app.ui.common.showToast
import app.logging.LogDispatcher
import me.dravomex.ads.RewardedVideoDialogFragment
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.Coupon
import me.dravomex.raid.RaidModule
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.subscription.SubscriptionModule
import me.dravomex.subscription.packets.SubscriptionPacketsActivity
import me.pokemate.R
import alert.support.DialogDefinition as ErrorMessage
import app.icons.StringIds
import app.ads2.RewardedAdListener
import selectors.toProxySelector
import app.store.SharedPreferencesStore
import app.observable.StringResolver
import me.dravomex.ads.AdsModule
import subscription.showDialog as showSubscriptionIntroDialog
import app.ui2.BaseStatefulDataSheetFragment
import app.viewmodel.ScopedViewModel

class GuestSettingsFragment :
    BaseStatefulDataSheetFragment<GuestSettingsViewModel, GuestSettingsBinding, GuestSettingsBinding2>(),
    GuestSettingsViewModel.Events,
    RewardedAdListener {

    /**
     * Set in showSelector and invoked when the "selector" saved-state result arrives; only one
     * callback is held, so opening a second selector before the first returns replaces it.
     */
    private var selectorCallback: ((Parcelable) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.fragment_guest_settings

    override fun getContentLayoutId(): Int = R.layout.fragment_guest_settings_content

    /**
     * Lazy, so arguments are read on first access; the !! throws if the fragment was created
     * without a "params" parcelable.
     */
    val params by lazy { requireArguments().getParcelable<GuestSettingsViewModel.Params>("params")!! }
    override fun getViewModelClass(): Class<GuestSettingsViewModel> = GuestSettingsViewModel::class.java

    override fun createViewModel(): ScopedViewModel {
        val raidModule = RaidModule
        // Location, species and gym fields come from params, managers from module objects, and
        // preferences from a private "guest_settings" file; on first launch the logger also writes
        // to the Android log besides Crashlytics.
        return GuestSettingsViewModel(
            dex = params.dex,
            variant = params.variant,
            latitude = params.latitude,
            longitude = params.longitude,
            gymName = params.gymName,
            raidManager = raidModule.raidManager,
            subscriptionManager = SubscriptionModule.getSubscriptionManager(),
            subscriptionAnalytics = SubscriptionModule.createAnalytics(),
            raidConfig = raidModule.raidConfig,
            preferences = SharedPreferencesStore(AppContextHolder.context.getSharedPreferences("guest_settings", Context.MODE_PRIVATE)),
            featureFlags = ConfigModule.featureFlags,
            adsManager = AdsModule.getAdsManager(),
            textHelper = MetadataModule.createTextHelper(),
            authManager = AuthModule.authManager,
            logger = if (AppState.isFirstLaunch) LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)) else LogDispatcher(
                MPFirebaseMultiPlatformModule.crashlytics
            )
        )
    }

    /**
     * Connects the response stream and the event channel to this fragment, which handles the
     * Events interface below.
     */
    override fun onViewModelReady() {
        viewModel.observableResponse.subscribe(this)
        viewModel.events.bind(this, this)
    }

    ////// EVENTS ////////

    override fun showSelector(definition: SelectorDefinition, callback: (Parcelable) -> Unit) {
        // When the fragment is detached this returns early, storing no callback and navigating
        // nowhere.
        val ctx = context ?: return
        // Stored before navigating so the callback is in place when the selector's result comes
        // back.
        this.selectorCallback = callback
        val proxy = definition.toProxySelector(
            ctx
        )
        navigateFragmentSafely(ToSelectorDirections("selector", proxy))
    }

    override fun showSubscriptionIntroduction(model: SubscriptionIntroductionDialogViewModel) {
        val ctx = context ?: return
        showSubscriptionIntroDialog(ctx, viewLifecycleOwner, model)
    }

    override fun showDialog(message: ErrorMessage) {
        val ctx = context ?: return
        showDialog(message, ctx)
    }

    override fun onResult(result: GuestSettingsViewModel.Result) {
        // Results are dropped when the fragment is not attached or when the parent does not
        // implement ParentResultListener.
        if (!isAdded) return
        (parentFragment as? ParentResultListener)?.onGuestSettingsResult(result)
    }

    override fun loadAndShowRewardedVideo() {
        val ctx = context ?: return
        val id = "subscription_packets"
        // Request code 2592 is the one matched in onActivityResult.
        startActivityForResultSafely(this,
            SubscriptionPacketsActivity.createIntent(ctx, id), 2592)
    }

    fun showRewardedVideoDialog(config: AdUnit2) {
        val dialog = RewardedVideoDialogFragment()
        val bundle = bundleOf(
            "config" to config
        )
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "rewarded_video")
    }

    /**
     * Each ad callback is passed to the matching view model method unchanged.
     */
    override fun onAdLoaded() {
        viewModel.onRewardedVideoLoaded()
    }

    override fun onAdFailed() {
        viewModel.onRewardedVideoFailedToLoad()
    }

    override fun onAdDismissed() {
        viewModel.onRewardedVideoClosedEarly()
    }

    override fun onUserEarnedReward() {
        val model = this.viewModel
    }

    override fun openUrl(url: String) {
        // The URL is opened through an ACTION_VIEW intent; startActivitySafely only guards against
        // a null intent.
        startActivitySafely(this, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openCoupons(selectedCoupons: List<Coupon>, type: Coupon.Type) {
        // The coupon list is turned into an array for the navigation arguments; the chosen coupons
        // return under the "coupon_selector" key.
        navigateFragmentSafely(ToCouponSelectorDirections(
            "coupon_selector", type, selectedCoupons.toTypedArray()))
    }

    override fun openVerification() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_verify_profile))
    }

    override fun showMessage(text: StringDesc) {
        showToast(text, context ?: return)
    }

    override fun navigate(screen: NavDirections) {
        navigateFragmentSafely(screen)
    }

    interface ParentResultListener {
        fun onGuestSettingsResult(result: GuestSettingsViewModel.Result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key matches the destination name used in showSelector; the stored callback gets the
        // returned parcelable, then the entry is removed so the same value is not handled twice.
        observeSavedState<Parcelable>("selector") {
            this@GuestSettingsFragment.selectorCallback?.invoke(this)
            removeSavedState<Parcelable>("selector")
            return@observeSavedState
        }
        observeSavedState<List<Coupon>>("coupon_selector") {
            // A missing result clears the selection
            val selectedCoupons = this ?: emptyList()
            // The returned list replaces the view model's coins outright rather than merging with
            // the previous selection.
            viewModel.coins.value = selectedCoupons
            removeSavedState<List<Coupon>>("coupon_selector")
            return@observeSavedState
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results for request code 2592 are handled; cancellations and other codes
        // go straight to super.
        if (requestCode == 2592 && resultCode == Activity.RESULT_OK) {
            val packetResult = data?.extras
            // Example: extras with "subscription_packets" set to true give the packets-purchased
            // text; missing extras or a false flag give the subscription-activated text.
            val s = if (packetResult != null && packetResult.getBoolean("subscription_packets")) StringResolver.resource(
                StringIds.subscriptionPacketsPurchased
            ) else StringResolver.resource(StringIds.subscriptionActivated)
            val model = this.viewModel
            // Guest options are reloaded before the event carrying the message and the view model
            // is dispatched.
            model.loadGuestOptions()
            model.events.dispatchEvent(
                UserSubscribedEvent(s, model)
            )
        }
        // Called in every case, including the handled request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun startActivityForResultSafely(fragment: Fragment, intent: Intent?, requestCode: Int) {
            // The marker is logged before the null check, so it appears even when no activity is
            // started; a null intent is ignored instead of throwing.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) return
            fragment.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startActivitySafely(fragment: Fragment, intent: Intent?) {
            // Same pattern as above for a plain activity start: log first, then skip a null
            // intent.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            fragment.startActivity(intent)
        }
    }
}
