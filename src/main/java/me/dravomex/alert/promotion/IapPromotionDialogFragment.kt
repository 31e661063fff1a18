/*
 * Shows the promotion alert as a dialog, building its view model from navigation arguments and
 * module factories. The fragment binds itself as the receiver of the view model's events and
 * carries them out through billing, toasts and navigation. Billing flow failures are reported to
 * Crashlytics, and the dialog has no title and spans the full width.
 */
package me.dravomex.alert.promotion

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import promotion.IapPromotionArgs as IapPromotionFragmentArgs
import com.badoo.reaktive.completable.subscribe as launchSubscribe
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.IapPromotionAlertBinding
import app.logging.LogDispatcher
import me.dravomex.ads.AdsModule
import me.dravomex.coin.BillingFlowError
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.iab.IabModule
import me.dravomex.iab.MPIabModule
import me.dravomex.metadata.MetadataModule
import me.pokemate.R
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import text.StringDesc
import app.ui2.BindingFragment
import app.ui.common.navigateFragment as navigate
import app.ui.common.showToast

class IapPromotionDialogFragment : BindingFragment<IapPromotionAlertViewModel, IapPromotionAlertBinding>(), IapPromotionAlertViewModel.ViewEvents {
    /**
     * These are lazy so the module lookups run on first use rather than when the fragment is
     * constructed.
     */
    private val inAppBillingManager by lazy { MPIabModule.getAndroidInAppBillingManager() }
    private val firebaseCrashlytics by lazy { MPFirebaseMultiPlatformModule.crashlytics }

    override fun getLayoutId() = R.layout.dialog_iap_promotion
    override fun getViewModelClass() = IapPromotionAlertViewModel::class.java
    private val args by navArgs<IapPromotionFragmentArgs>()

    override fun createViewModel() = IapPromotionAlertViewModel(
        alert = args.alert,
        billingService = AndroidDateFormatter(AppContextHolder.context),
        adsAnalytics = AdsModule.createAdsAnalytics(),

        textHelper = MetadataModule.createTextHelper(),

        logger = if (AppState.isFirstLaunch) {
            // On first launch, logs go to both the Android logger and Crashlytics; on later
            // launches they go only to Crashlytics.
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
            )
        } else {
            LogDispatcher(
                MPFirebaseMultiPlatformModule.crashlytics
            )
        },
        queryHelper = IabModule.createQueryHelper(),
    )

    override fun onViewModelReady() {
        // The fragment is bound as both lifecycle owner and listener, so dispatched events arrive
        // at these ViewEvents methods.
        viewModel.events.bind(this, this)
    }

    override fun purchaseSku(sku: String) {
        // Only failures are handled here: each is recorded as a BillingFlowError whose message
        // includes the SKU, and completion does nothing.
        inAppBillingManager.launchPurchaseFlow(requireActivity(), sku).launchSubscribe(
            onError = {
                firebaseCrashlytics.recordError(BillingFlowError(cause = it, message = "purchaseAndroidPackage($sku)"))
            },
            onComplete = {},
        )
    }

    override fun showResult(result: StringDesc) {
        // Returns without a toast once the fragment has no context.
        result.showToast(context ?: return)
    }

    override fun openCoinStore() {
        navigate(R.id.to_user_coin)
    }

    override fun finish() {
        // Navigating up pops this dialog off the back stack, which closes it.
        findNavController().navigateUp()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Sets the window to full width with wrap-content height after resume, when the dialog's
        // window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
