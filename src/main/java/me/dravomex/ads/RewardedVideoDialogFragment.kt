/*
 * Shows a rewarded video ad inside a non-cancelable, transparent dialog and reports the outcome to
 * the parent fragment. Loading starts in onCreate through the ads manager, and the result decides
 * the path: an AdMob ad is shown with fullScreenCallback, a MAX ad with rewardedAdListener, and no
 * ad reports failure. Both listener paths share the rewarded flag, which is set when the user
 * earns the reward and read on dismissal to choose which parent callback fires. Pausing while the
 * load is still pending cancels it and closes the dialog.
 */
package me.dravomex.ads

import ads.AdUnit2 as RewardedAdUnit
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.google.android.gms.ads.FullScreenContentCallback
import com.badoo.reaktive.disposable.Disposable
import me.pokemate.R
import app.ads2.AdState
import app.ads2.RewardedAdListener
import com.badoo.reaktive.single.subscribe
import app.ui2.SimpleDialogFragment

class RewardedVideoDialogFragment : SimpleDialogFragment() {

    private val adsManager: AdsManager by lazy { AdsModule.getAdsManager() }
    private var loadDisposable: Disposable? = null
    private val config: RewardedAdUnit by lazy {
        // The fragment must be created with a Parcelable under "config"; a missing argument throws
        // on first access because of the non-null assertion.
        requireArguments().getParcelable<Parcelable>("config")!! as RewardedAdUnit
    }
    /**
     * Shared by both ad networks' callbacks; it stays false until a reward callback runs, so a
     * dismissal reads it to tell a finished view from an early close.
     */
    private var rewarded = false
    private val adsAnalytics: AdsAnalytics by lazy { AdsModule.createAdsAnalytics() }

    /**
     * Used only for AdMob ads, attached just before the ad is shown in onCreate.
     */
    private val fullScreenCallback = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            adsAnalytics.analytics.logEvent("pt_rv_start")
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            if (rewarded) {
                parentCallback?.onAdDismissed()
            } else {
                parentCallback?.onAdLoaded()
            }
            dismiss()
        }
    }

    /**
     * Used only for MAX ads, set as the listener just before showAd in onCreate.
     */
    private val rewardedAdListener: MaxRewardedAdListener = object : MaxRewardedAdListener {

        override fun onRewardedVideoStarted(ad: MaxAd) {
            adsAnalytics.analytics.logEvent("pt_rv_start")
        }

        override fun onRewardedVideoCompleted(ad: MaxAd) {
        }

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            rewarded = true
            adsAnalytics.analytics.logEvent("pt_rb_complete")
        }

        override fun onAdLoaded(ad: MaxAd) {
        }

        override fun onAdDisplayed(ad: MaxAd) {
        }

        override fun onAdHidden(ad: MaxAd) {
            if (rewarded) {
                parentCallback?.onAdDismissed()
            } else {
                parentCallback?.onAdLoaded()
            }
            dismiss()
        }

        override fun onAdClicked(ad: MaxAd) {
        }

        override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        }

        override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
            parentCallback?.onAdFailed()
            dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an attached activity no load starts and loadDisposable stays null, so onPause
        // skips its cancel branch.
        val activity = activity ?: return

        // Results are moved to the main scheduler because each branch touches UI and fragment
        // state, such as showing the ad and calling dismiss.
        loadDisposable = adsManager.loadRewardedVideo(config, activity)
                .observeOn(mainScheduler)
                .subscribe(onSuccess = {
                    if (it is AdState.AdmobState) {
                        parentCallback?.onUserEarnedReward()
                        adsAnalytics.analytics.logEvent("pt_rv_response")
                        val admobHolder = it.admobHolder
                        admobHolder.rewardedAd.setFullScreenContentCallback(fullScreenCallback)
                        // The trailing lambda is the reward callback for this ad, doing here what
                        // onUserRewarded does for MAX ads.
                        com.safedk.android.internal.special.SpecialsBridge.rewardedAdShow(admobHolder.rewardedAd, activity) { rewarded = true; adsAnalytics.analytics.logEvent("pt_rb_complete") }
                    } else if (it is AdState.MaxState) {
                        parentCallback?.onUserEarnedReward()
                        adsAnalytics.analytics.logEvent("pt_rv_response")
                        val ad = it.maxHolder.maxRewardedAd
                        ad.setListener(rewardedAdListener)
                        ad.showAd()
                    } else if (it == AdState.DefaultState) {
                        parentCallback?.onAdFailed()
                        adsAnalytics.trackRewardedResponseFailed(AdsAnalytics.RewardedResponseError.NoAdFound)
                        dismiss()
                    }
                })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context: Context = context
                ?: return super.onCreateView(inflater, container, savedInstanceState)

        // A colour value of 0 is fully transparent, so only the inflated layout is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // Back presses and outside taps cannot close the dialog; it closes only through the ad
        // callbacks or onPause.
        isCancelable = false

        return View.inflate(context, R.layout.dialog_rewarded_video, container)
    }

    override fun onPause() {
        // The first check is false when no load was started (loadDisposable is null); the second
        // skips a subscription that is already disposed.
        if (loadDisposable?.isDisposed != null && !(loadDisposable?.isDisposed!!)) {
            loadDisposable?.dispose()
            parentCallback?.onAdFailed()
            adsAnalytics.trackRewardedResponseFailed(AdsAnalytics.RewardedResponseError.UserCancelled)
            dismiss()
        }

        super.onPause()
    }

    /**
     * Looked up on each access, so it is null when the parent fragment does not implement
     * RewardedAdListener; every call site uses a safe call.
     */
    val parentCallback: RewardedAdListener?
        get() = parentFragment as? RewardedAdListener
}
