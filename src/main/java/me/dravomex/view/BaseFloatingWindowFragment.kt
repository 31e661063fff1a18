/*
 * Hosts a screen inside a floating window service instead of an activity, and the service drives
 * it through onAttach, onPause, onDestroy and onActivityResult. On the first attach it inflates
 * the view once, sets up the toolbar and finds the ad container. Later attaches only resume the
 * banner or try loading it again. A single reactive load fills that container with one of several
 * banner kinds and sizes it, and a pause cancels the load and drops the context. Results pass
 * through result and savedResult, and onDestroy fills in a fallback code.
 */
package me.dravomex.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.iterator
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.AdView
import me.dravomex.ads.AdsAnalytics
import me.dravomex.ads.AdsModule
import me.dravomex.ads.banner.IapPromotionBannerViewModel
import me.dravomex.experiment.ExperimentModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.iab.MPIabModule
import me.dravomex.metadata.MetadataModule
import me.pokemate.R
import ads.AdUnit
import app.ads.AdBannerState
import me.dravomex.app.App
import app.core2.AppState
import app.core2.AppContextHolder
import app.databinding.IapPromotionBannerBinding as ViewIapPromotionBannerAdBinding
import app.databinding.BannerAdBinding as ViewStaticInAppBannerAdBinding
import experiment.GenericExperiment
import listeners.BannerAdClickListener
import alert.support.AndroidDateFormatter as DateUtilities
import app.ui.common.showToast
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.single.subscribe
import dev.icerock.moko.resources.desc.StringDesc

abstract class BaseFloatingWindowFragment(@JvmField protected val service: FloatingWindowService) {
    /**
     * Non-null only between onAttach and onPause, so callbacks that arrive after a pause see null
     * and skip their context work.
     */
    protected var context: Context? = null
    lateinit var toolbar: Toolbar
        private set
    lateinit var view: View
        private set
    /**
     * Guards onAttach so that inflation, toolbar setup and the container lookup happen once per
     * instance, even when the screen is attached again.
     */
    protected var viewCreated = false
    /**
     * -1 means no pending request, and onDestroy compares it with result to decide whether a
     * fallback code is needed.
     */
    var initialState = -1
    var result = -1
    var savedResult: Bundle? = null
    protected var bannerContainer: ViewGroup? = null
    protected var adView: AdView? = null
    @JvmField
    protected var maxAdView: MaxAdView? = null
    protected var promotionViewModel: IapPromotionBannerViewModel? = null
    /**
     * Handle of the banner load in flight, disposed in onPause so its callback does not fire after
     * a pause.
     */
    private var adLoadJob: Disposable? = null

    private val adsManager by lazy { AdsModule.getAdsManager() }
    private val adsAnalytics by lazy { AdsModule.createAdsAnalytics() }
    private val crashlytics by lazy { MPFirebaseMultiPlatformModule.crashlytics }
    private val dateUtils by lazy { DateUtilities(AppContextHolder.context) }
    private val textHelper by lazy { MetadataModule.createTextHelper() }
    private val experimentManager by lazy { ExperimentModule.experimentManager }
    private val inAppBillingClientProxy by lazy { MPIabModule.getAndroidInAppBillingManager() }

    /**
     * When a subclass returns false, loadAd only collapses the container to zero height.
     */
    open val isAdsEnabled: Boolean = true

    open val coroutineContext: AdUnit = AdUnit.CurrentAdUnit

    /**
     * Receives events from the promotion banner view model, bound in loadAd to the service
     * lifecycle.
     */
    private val promotionListener = object : IapPromotionBannerViewModel.BannerActions {
        override fun purchaseCoinPackage(sku: String) {
            // Buying a coin package goes down the same deep-link path as closing the banner.
            close()
        }

        override fun showTimer(message: StringDesc) {
            context?.let { showToast(message, it) }
        }

        override fun showPurchaseScreen() {
            // Calls loadAd, which returns early while the container still has children, so nothing
            // new is added until the container is empty.
            refreshAd()
        }

        override fun close() {
            runCatching {
                // The target deep link depends on the current app, and any exception along the way
                // is recorded instead of being thrown.
                val uri: Uri = when (AppState.currentApp) {
                    App.PokeZone -> "pokezone://user-coin".toUri()
                    App.PriveZo -> "privezo://user-coin".toUri()
                    App.PokeRaid -> "pokeraid://user-coin".toUri()
                    App.PokeMate -> "pokemate://user-coin".toUri()
                    // PokeBattle has no coin screen. This return leaves close() itself, so the window is
                    // not collapsed.
                    App.PokeBattle -> return
                }
                // FLAG_ACTIVITY_NEW_TASK is required by the platform when an activity is started
                // from a context that is not an activity.
                Intent(Intent.ACTION_VIEW, uri).run {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context?.startActivity(this)
                }
                // Runs only if nothing above threw. A null context skips startActivity, but the
                // window still collapses.
                this@BaseFloatingWindowFragment.service.collapse()
            }.onFailure {
                crashlytics.recordError(it)
            }
        }
    }

    abstract val title: String

    @get:IdRes
    abstract val toolbarId: Int

    open fun onCreate() {}
    /**
     * The order matters: createView may rely on onCreate, and setupToolbar and the container
     * lookup need the inflated view.
     */
    open fun onAttach(context: Context) {
        this.context = context
        if (viewCreated == false) {
            onCreate()
            view = createView(LayoutInflater.from(context), null)
            setupToolbar(view)
            bannerContainer = view.findViewById(R.id.vgAdContainer)
            markViewCreated()
        }
        // resume() returns Unit, so the run block runs only when adView is null. It then loads
        // unless a max banner already exists. Static and promotion banners leave both fields null,
        // but loadAd returns early because the container already has a child.
        adView?.resume() ?: run { if (maxAdView == null) loadAd() }
    }

    open fun markViewCreated() {
        viewCreated = true
    }

    open fun onDestroy() {
        // A pending request that got no result falls back to result code 2
        if (initialState != -1 && result == -1) {
            // For example, initialState 3 with no saveResult call ends with result 2 and
            // savedResult null.
            result = 2
            savedResult = null
        }
        adView?.destroy()
        adView = null
        maxAdView?.destroy()
        maxAdView = null
        // Disposes the view model's purchase and timer subscriptions so they stop once the window
        // is gone.
        promotionViewModel?.apply {
            purchaseDisposable.dispose()
            timerDisposable?.dispose()
        }
    }

    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {
        adView?.pause()
        adLoadJob?.dispose()
        // Dropped so nothing keeps the context past a pause, and onAttach supplies it again.
        context = null
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Bundle?) {}

    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View
    protected open fun setupToolbar(view: View) {
        findToolbar()
        setupMenu()
        val menu = toolbar.menu
        // Tints each menu action view that is a TextView white. context!! relies on onAttach
        // having set the context before setupToolbar runs.
        for (item in menu) {
            val actionView = item.actionView
            val textView = actionView as? TextView
            textView?.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        }
    }

    /**
     * Stores the result code and bundle to report back.
     */
    fun saveResult(requestCode: Int, result: Bundle) {
        // The given code goes into result, so a later onDestroy keeps it instead of replacing it
        // with 2.
        this.result = requestCode
        savedResult = result
    }

    protected open fun findToolbar() {
        // Throws if the inflated layout has no view with toolbarId.
        toolbar = view.findViewById<Toolbar>(toolbarId)!!
    }

    open fun setupMenu() {}

    fun refreshAd() {
        loadAd()
    }

    private fun loadAd() {
        if (isAdsEnabled) {
            // With no container, or a container that already holds a banner, no load starts.
            val adContainer = bannerContainer ?: return
            if (adContainer.childCount > 0) return

            // The success callback receives the banner state, and each branch adds at most one
            // child to the container.
            adLoadJob = adsManager.loadBanner(coroutineContext, Unit).subscribe(false, null, null) { ad ->
                val params: FrameLayout.LayoutParams?
                when (ad) {
                    is AdBannerState.AdViewBanner -> {
                        adView = ad.adView
                        // Ad view banners keep a minimum height from the banner_height dimension.
                        updateBannerHeight(WRAP_CONTENT)
                        adContainer.addView(ad.adView)
                    }
                    is AdBannerState.StaticBanner -> {
                        // In-house banners have no minimum height, and the child itself takes the
                        // fixed in_app_banner_height.
                        setBannerLayout(WRAP_CONTENT, 0)
                        val binding = ViewStaticInAppBannerAdBinding.inflate(LayoutInflater.from(context))
                        binding.banner = ad.banner
                        binding.lifecycleOwner = service
                        binding.root.setOnClickListener(BannerAdClickListener(ad, this@BaseFloatingWindowFragment))
                        // The height falls back to WRAP_CONTENT when the context was cleared by a
                        // pause.
                        adContainer.addView(
                            binding.root,
                            ViewGroup.LayoutParams(
                                MATCH_PARENT,
                                context?.resources?.getDimensionPixelSize(R.dimen.in_app_banner_height)
                                    ?: WRAP_CONTENT
                            )
                        )
                        adsAnalytics.trackAdImpression(
                            AdsAnalytics.AdPlatform.InHouse,
                            ad.adSource,
                            AdsAnalytics.AdFormat.Banner,
                            ad.banner.id
                        )
                    }
                    is AdBannerState.MaxBanner -> {
                        maxAdView = ad.maxAdView
                        setBannerLayout(
                            height = WRAP_CONTENT,
                            minHeight = 0
                        )
                        adContainer.addView(ad.maxAdView)
                        // Adaptive sizing applies only when the container gave the view
                        // FrameLayout params. It converts the adaptive banner height from dp to
                        // pixels and centers the view.
                        params = ad.maxAdView.layoutParams as? FrameLayout.LayoutParams;
                        params?.run {
                            gravity = Gravity.CENTER
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = AppLovinSdkUtils.dpToPx(
                                context,
                                MaxAdFormat.BANNER.getAdaptiveSize(0, context).height
                            )
                            ad.maxAdView.layoutParams = this
                        }
                    }
                    is AdBannerState.PromotionBanner -> {
                        setBannerLayout(WRAP_CONTENT, 0)
                        val binding = ViewIapPromotionBannerAdBinding.inflate(LayoutInflater.from(context))
                        promotionViewModel =
                            AdsModule.createIapPromotionBannerViewModel(ad.promotionBanner)
                                .also {
                                    it.eventsDispatcher.bind(service, promotionListener)
                                }
                        binding.viewModel = promotionViewModel
                        binding.lifecycleOwner = service
                        adContainer.addView(
                            binding.root,
                            ViewGroup.LayoutParams(
                                MATCH_PARENT,
                                context?.resources?.getDimensionPixelSize(R.dimen.in_app_banner_height)
                                    ?: WRAP_CONTENT
                            )
                        )

                        // Replaced on every promotion banner, and set to null when the banner has
                        // no experiment code.
                        experimentManager.currentCoinBannerExperiment =
                            ad.promotionBanner.banner.experimentCode?.let {
                                GenericExperiment(it)
                            }
                        adsAnalytics.trackAdImpression(
                            AdsAnalytics.AdPlatform.InHouse,
                            AdsAnalytics.AdSource.Server,
                            AdsAnalytics.AdFormat.Banner,
                            ad.promotionBanner.banner.adUnitId
                        )
                    }
                    AdBannerState.EmptyBanner -> {
                        // An empty result collapses the container, with no minimum height.
                        updateBannerHeight(0)
                    }
                }
            }
        } else {
            updateBannerHeight(0)
        }
    }

    /**
     * For example, 0 gives a minimum height of 0, while WRAP_CONTENT gives the banner_height
     * dimension, or 0 when context is null.
     */
    private fun updateBannerHeight(height: Int): Unit =
        setBannerLayout(
            height = height,
            minHeight = when (height) {
                0 -> 0
                else -> context?.resources?.getDimensionPixelSize(R.dimen.banner_height) ?: 0
            }
        )

    private fun setBannerLayout(
        height: Int,
        minHeight: Int
    ) {
        bannerContainer?.apply {
            layoutParams.height = height
            // Reassigning applies the changed height
            layoutParams = layoutParams
            // The minimum height keeps the container from shrinking below a banner's size while
            // the wrapped content is still empty.
            setMinimumHeight(minHeight)
        }
    }
}
