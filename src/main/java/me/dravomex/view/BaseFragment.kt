/*
 * Fills an optional ad container with whatever banner the ads manager delivers and ties that
 * banner to the fragment lifecycle. onViewCreated looks up the container, and onResume starts
 * loadAd when no AdView is present. The load subscription picks a branch per banner kind, sizes
 * the container and adds the matching view. onPause pauses the AdView and disposes the pending
 * load. onDestroyView and onDestroy release the ad views, and onDestroy also disposes the
 * promotion view model's subscriptions. Promotion banner actions come back through one shared
 * listener that reaches billing, toasts and navigation.
 */
package me.dravomex.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import ads.AdUnit
import app.ads.AdBannerState
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.badoo.reaktive.completable.subscribe
import app.core2.AppContextHolder
import app.databinding.BannerAdBinding
import app.databinding.IapPromotionBannerBinding
import com.badoo.reaktive.disposable.Disposable
import experiment.ExperimentManager
import experiment.GenericExperiment
import app.ui.common.navigateFragment
import app.ui.common.showToast
import app.torbetec.nav.GymMemberClickListener
import app.logging2.ErrorReporter
import me.dravomex.ads.AdsAnalytics
import me.dravomex.ads.AdsManager
import me.dravomex.ads.AdsModule
import me.dravomex.ads.banner.IapPromotionBannerViewModel
import me.dravomex.coin.BillingFlowError
import me.dravomex.experiment.ExperimentModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.iab.AndroidInAppBillingManager
import me.dravomex.iab.MPIabModule
import me.pokemate.R
import com.badoo.reaktive.single.subscribe
import text.StringDesc

abstract class BaseFragment : Fragment() {

    /**
     * Looked up by id in onViewCreated; stays null when the layout has no vgAdContainer, and then
     * loadAd and the height setters do nothing.
     */
    private var adContainer: ViewGroup? = null
    /**
     * Set by the AdViewBanner branch; onPause and onResume pause and resume it, and both destroy
     * callbacks release it.
     */
    private var adView: AdView? = null
    /**
     * Set by the MaxBanner branch; onResume reads it to decide whether to load again.
     */
    private var maxAdView: MaxAdView? = null
    /**
     * Set by the PromotionBanner branch so onDestroy can dispose its purchase and timer
     * subscriptions.
     */
    private var iapPromotionViewModel: IapPromotionBannerViewModel? = null
    /**
     * Handle to the running banner load; onPause disposes it so its callback no longer runs after
     * the pause.
     */
    private var adLoadDisposable: Disposable? = null

    /**
     * These are resolved from their modules on first use only.
     */
    private val adsManager: AdsManager by lazy { AdsModule.getAdsManager() }
    private val adsAnalytics: AdsAnalytics by lazy { AdsModule.createAdsAnalytics() }
    protected val experimentManager: ExperimentManager by lazy { ExperimentModule.experimentManager }
    private val inAppBillingClientProxy: AndroidInAppBillingManager by lazy { MPIabModule.getAndroidInAppBillingManager() }
    private val firebaseCrashlytics: ErrorReporter by lazy {
        MPFirebaseMultiPlatformModule.crashlytics
    }

    /**
     * Ad unit config passed to loadBanner; subclasses override it to request another unit.
     */
    open val dispatcher: AdUnit = AdUnit.CurrentAdUnit
    /**
     * When false, loadAd collapses the container to zero height instead of loading.
     */
    open val isAdsEnabled: Boolean = true
    open val supportsAdBanner: Boolean
        get() = false

    /**
     * The form the PvP showdown battle's activity asks on back: true when the fragment takes the
     * back press itself. By default, as [supportsAdBanner] says.
     */
    open fun supportsAdBanner(): Boolean = supportsAdBanner

    /**
     * Receives actions from a promotion banner's view model; bound in the PromotionBanner branch
     * with this fragment as owner.
     */
    private val iapPromotionBannerEventListener = object : IapPromotionBannerViewModel.BannerActions {
        override fun purchaseCoinPackage(sku: String) {
            // Starts a purchase only while attached to an activity; a billing failure is wrapped
            // with the SKU and recorded, and completion needs no handling.
            activity?.let { activity ->
                inAppBillingClientProxy.launchPurchaseFlow(activity, sku).subscribe(
                    onError = { throwable ->
                        firebaseCrashlytics.recordError(
                            BillingFlowError(
                                "launchBillingFlow($sku)",
                                throwable,
                            ),
                        )
                    },
                    onComplete = {},
                )
            }
        }

        override fun showTimer(timer: StringDesc) {
            // Dropped when the fragment has no context.
            val context = context ?: return
            showToast(timer, context)
        }

        override fun showPurchaseScreen() {
            // Calls loadAd, which returns early if the container already holds a child.
            showPokemonSelector()
        }

        override fun close() {
            navigateFragment(R.id.to_user_coin)
        }
    }

    fun setBannerHeight(height: Int) {
        // A zero height also drops the minimum to zero so the container fully collapses; any other
        // value, such as WRAP_CONTENT (-2), keeps at least the banner_height dimension.
        val minimumHeight = if (height == 0) 0 else resources.getDimensionPixelSize(R.dimen.banner_height)
        setAdContainerHeight(height = height, minimumHeight = minimumHeight)
    }

    private fun setAdContainerHeight(height: Int, minimumHeight: Int) {
        adContainer?.let { container ->
            val params = container.layoutParams
            // Assigning the params back makes the container lay out again with the new height.
            params.height = height
            container.layoutParams = params
            container.minimumHeight = minimumHeight
        }
    }

    fun showPokemonSelector() {
        loadAd()
    }

    private fun loadAd() {
        // Disabled ads collapse the container and skip the load.
        if (!isAdsEnabled) {
            setBannerHeight(0)
            return
        }
        adContainer?.let { adContainer ->
            if (adContainer.childCount > 0) return // Don't do anything if Ad is already loaded

            // Each non-empty branch sizes the container and adds one child, which makes later
            // loadAd calls return early; EmptyBanner adds nothing, so a later call loads again.
            adLoadDisposable = adsManager.loadBanner(config = dispatcher, arg = Unit).subscribe { ad ->
                when (ad) {
                    is AdBannerState.AdViewBanner -> {
                        adView = ad.adView
                        // WRAP_CONTENT is non-zero here, so the container keeps banner_height as
                        // its minimum.
                        setBannerHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        adContainer.addView(ad.adView)
                    }
                    is AdBannerState.StaticBanner -> {
                        // Static and promotion banners use a zero minimum because their child gets
                        // a fixed in_app_banner_height.
                        setAdContainerHeight(height = ViewGroup.LayoutParams.WRAP_CONTENT, minimumHeight = 0)
                        val binding = BannerAdBinding.inflate(LayoutInflater.from(context))
                        binding.banner = ad.banner
                        binding.lifecycleOwner = this
                        binding.root.setOnClickListener(GymMemberClickListener(adBannerState = ad, fragment = this))
                        // The child height falls back to WRAP_CONTENT when the fragment has no
                        // context.
                        adContainer.addView(
                            binding.root,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                context?.resources?.getDimensionPixelSize(R.dimen.in_app_banner_height)
                                    ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                            ),
                        )
                        // Static banners count as in-house impressions from remote config, keyed
                        // by the banner id.
                        adsAnalytics.trackAdImpression(
                            adPlatform = AdsAnalytics.AdPlatform.InHouse,
                            adSource = AdsAnalytics.AdSource.RemoteConfig,
                            adFormat = AdsAnalytics.AdFormat.Banner,
                            adUnit = ad.banner.id,
                        )
                    }
                    is AdBannerState.MaxBanner -> {
                        setAdContainerHeight(height = ViewGroup.LayoutParams.WRAP_CONTENT, minimumHeight = 0)
                        maxAdView = ad.maxAdView

                        adContainer.addView(ad.maxAdView)

                        (ad.maxAdView.layoutParams as? FrameLayout.LayoutParams)?.apply {
                            // Only applied when the container gives FrameLayout params; the height
                            // is the adaptive banner height for the activity, converted from dp to
                            // pixels.
                            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = AppLovinSdkUtils.dpToPx(context, MaxAdFormat.BANNER.getAdaptiveSize(activity).height)
                            ad.maxAdView.layoutParams = this
                        }
                    }
                    is AdBannerState.PromotionBanner -> {
                        setAdContainerHeight(height = ViewGroup.LayoutParams.WRAP_CONTENT, minimumHeight = 0)
                        val binding = IapPromotionBannerBinding.inflate(LayoutInflater.from(context))
                        val viewModel = AdsModule.createIapPromotionBannerViewModel(ad.promotionBanner)
                        // Binding with this fragment as owner lets the view model send purchase,
                        // timer, purchase screen and close events to the listener above.
                        viewModel.eventsDispatcher.bind(this, iapPromotionBannerEventListener)
                        binding.viewModel = viewModel
                        iapPromotionViewModel = viewModel
                        binding.lifecycleOwner = this
                        adContainer.addView(
                            binding.root,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                context?.resources?.getDimensionPixelSize(R.dimen.in_app_banner_height)
                                    ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                            ),
                        )
                        val experimentCode = ad.promotionBanner.banner.experimentCode
                        // Every promotion banner replaces the current coin banner experiment, and
                        // clears it when the banner has no experiment code.
                        experimentManager.currentCoinBannerExperiment = if (experimentCode != null) GenericExperiment(experimentCode) else null

                        // Promotion banners count as server-sourced impressions, keyed by the
                        // banner's ad unit id.
                        adsAnalytics.trackAdImpression(
                            adPlatform = AdsAnalytics.AdPlatform.InHouse,
                            adSource = AdsAnalytics.AdSource.Server,
                            adFormat = AdsAnalytics.AdFormat.Banner,
                            adUnit = ad.promotionBanner.banner.adUnitId,
                        )
                    }
                    // defaultHeight is 0, so an empty result collapses the container.
                    AdBannerState.EmptyBanner -> setBannerHeight(defaultHeight)
                }
            }
        }
    }

    /**
     * Besides releasing the ad views, disposes the promotion view model's purchase subscription
     * and, when present, its timer subscription.
     */
    override fun onDestroy() {
        adView?.destroy()
        adView = null
        maxAdView?.destroy()
        maxAdView = null
        iapPromotionViewModel?.let {
            it.purchaseDisposable.dispose()
            it.timerDisposable?.dispose()
        }
        super.onDestroy()
    }

    /**
     * Ad views are released with the view hierarchy and nulled, so a later onResume finds no
     * AdView and loads again.
     */
    override fun onDestroyView() {
        adView?.destroy()
        adView = null
        maxAdView?.destroy()
        maxAdView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A subclass layout takes part in banners only by containing vgAdContainer.
        adContainer = view.findViewById(R.id.vgAdContainer)
    }

    override fun onPause() {
        adView?.pause()
        adLoadDisposable?.dispose()
        // Hides the soft keyboard for whichever view has focus.
        activity?.currentFocus?.let {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                it.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS,
            )
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // An existing AdView is resumed; otherwise loadAd runs when either the Max view or the
        // promotion view model is null. Example: after a static banner both are null, so loadAd
        // runs and returns early because the container already has a child.
        adView?.resume() ?: run {
            if (maxAdView == null || iapPromotionViewModel == null) {
                loadAd()
            }
        }
        activity?.let {
            // Reports the concrete subclass name as the current screen.
            FirebaseAnalytics.getInstance(AppContextHolder.context).setCurrentScreen(
                it,
                this.javaClass.simpleName,
                this.javaClass.name,
            )
        }
    }

    companion object {
        /**
         * Height applied when the ads manager returns an empty banner.
         */
        const val defaultHeight = 0
    }
}
