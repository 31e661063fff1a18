/*
 * Shows the ad-removal packages and the coin balance, backed by RemoveAdsViewModel. The view model
 * drives the screen through the ViewEvents callbacks this fragment implements: loading dialogs,
 * toasts, dialogs and navigation. Picked coupons come back from the selector screen as saved state
 * and are pushed into selectedCoupons. The subscription flow runs as an activity for result, and a
 * successful result makes the view model reload ads and coins.
 */
package me.dravomex.ads

import alert.support.AndroidLogger
import alert.support.AndroidDateFormatter
import alert.support.DialogDefinition as ErrorMessage
import alert.support.LocaleInfo
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.core2.AppState
import app.core2.AppContextHolder
import app.databinding.RemoveAdsBinding
import app.databinding.RemoveAdsBinding7
import app.databinding.RemoveAdsBinding3
import app.icons.StringIds
import app.logging.LogDispatcher
import app.trade2.TradeServices
import app.friendship2.ToCouponSelectorDirections
import app.ui.common.navigateFragmentSafely
import app.ui.common.observeSavedState
import app.ui.common.removeSavedState
import app.ui.common.setupToolbarDefault
import app.ui.common.showDialog
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import me.dravomex.ads.remove.AdRemovalPackageItemViewModel
import app.observable.StringResolver
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.ads.remove.RemoveAdsViewModel
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.coin.CoinModule
import me.dravomex.coupon.CouponModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.model.AdRemovalPackage
import me.dravomex.network.model.Coupon
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.subscription.SubscriptionModule
import me.dravomex.subscription.packets.SubscriptionPacketsActivity
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R
import network.NetworkFactory
import subscription.showDialog as showSubscriptionDialog
import app.databinding.RemoveAdsBinding7 as FragmentRemoveAdsBinding

class RemoveAdsFragment : BaseStatefulDataListFragment<RemoveAdsViewModel, RemoveAdsBinding7, RemoveAdsBinding3, AdRemovalPackage, AdRemovalPackageItemViewModel>(), RemoveAdsViewModel.ViewEvents {
    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_remove_ads

    @LayoutRes
    override fun getContentLayoutId() = R.layout.fragment_remove_ads_content

    override fun getViewModelClass() = RemoveAdsViewModel::class.java

    override val recyclerViewId = R.id.rvRemoveAdItems

    /**
     * Holds the current loading dialog, or null before the first one is shown. It is dismissed by
     * hideLoading and onDestroyView.
     */
    private var progressDialog:ProgressDialog? = null

    /**
     * Makes sure the two response subscriptions in onActivityCreated happen only once per fragment
     * instance, even when the view is created again.
     */
    private var responsesSubscribed = false

    /**
     * Each call builds new TradeServices, analytics and date formatter objects. The ads manager is
     * the shared lazy instance from AdsModule.
     */
    override fun createViewModel() = RemoveAdsViewModel(
        tradeServices = TradeServices(NetworkFactory.createTradeService(), NetworkFactory.createRequestManager()),
        adsManager = AdsModule.getAdsManager(),
        adsAnalytics = AdsModule.createAdsAnalytics(),
        timeFormatter = AndroidDateFormatter(AppContextHolder.context),
        logger = if (AppState.isFirstLaunch) {
            // On first launch the dispatcher wraps an Android logger together with a nested
            // Crashlytics dispatcher. On other launches it wraps Crashlytics alone.
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        },
        authManager = AuthModule.authManager,
        firebaseCrashlytics = MPFirebaseMultiPlatformModule.crashlytics,
        couponAnalytics = CouponModule.createCouponAnalytics(),
        featureFlags = ConfigModule.featureFlags,
        coinManager = CoinModule.getCoinManager(),
        subscriptionManager = SubscriptionModule.getSubscriptionManager(),
        subscriptionAnalytics = SubscriptionModule.createAnalytics(),
        countryProvider = LocaleInfo()
    )

    /**
     * The base list fragment draws these packages in rvRemoveAdItems, using
     * item_ad_removal_package for every item.
     */
    override fun getItemsLiveData(viewModel: RemoveAdsViewModel) = viewModel.adRemovalPackages

    override fun createItemSource(viewModel: RemoveAdsViewModel) = viewModel.itemFactory

    override fun getItemLayoutId(item: AdRemovalPackage) = R.layout.item_ad_removal_package

    override fun onViewModelReady() {
        // Passes this fragment twice: once as the lifecycle-bearing fragment and once as the
        // ViewEvents receiver for callbacks such as showLoadingDialog.
        viewModel.events.bind(this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Casts the generic binding to this layout's binding to reach the included toolbar.
        setupToolbarDefault((binding as FragmentRemoveAdsBinding).toolbar.root as Toolbar)

        // Reads the list the coupon selector stores under the key given in showCouponSelection. A
        // null result becomes an empty list, which clears the selection.
        observeSavedState<List<Coupon>>(COUPON_SELECTOR_REQUEST_CODE) {
            (viewModel.selectedCoupons.liveData as MutableLiveData<List<Coupon>>).value = this ?: emptyList()
            // Removes the entry after reading it so the same result is not applied a second time
            // when the observer fires again.
            removeSavedState<List<Coupon>>(COUPON_SELECTOR_REQUEST_CODE)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every change to the coin text invalidates the menu, so onPrepareOptionsMenu runs again
        // and rebinds the coin action view.
        viewModel.coinAmountText.liveData.observe(viewLifecycleOwner) {
            activity?.invalidateOptionsMenu()
        }
        if (!responsesSubscribed) {
            responsesSubscribed = true
            viewModel.coinResponse.subscribe(this)
            viewModel.packageListResponse.subscribe(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps the loading dialog from outliving the view. The field itself is left as it is.
        progressDialog?.dismiss()
    }

    /**
     * Preselects the current coupons in the selector. Its result returns through the saved-state
     * observer in onViewCreated.
     */
    override fun showCouponSelection(selectedCoupons: List<Coupon>, couponType: Coupon.Type) {
        navigateFragmentSafely(
            ToCouponSelectorDirections(
                resultKey = COUPON_SELECTOR_REQUEST_CODE,
                couponType = couponType,
                previouslySelectedCoupons = selectedCoupons.toTypedArray()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_remove_ads, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when(item.itemId) {
            // The up arrow pops the navigation stack instead of finishing the activity.
            android.R.id.home ->{
                findNavController().navigateUp()
                true
            }
            // A tap on the toolbar coin counter is forwarded to the view model rather than handled
            // here.
            R.id.coinAmount ->{
                viewModel.onCoinAmountClicked()
                true
            }
            else ->super.onOptionsItemSelected(item)
        }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.coinAmount)
        // Precondition: isLoggedIn must already hold a value when the menu is prepared, because !!
        // throws on null.
        item.isVisible = viewModel.isLoggedIn.value!!
        // Reuse the binding already attached to the action view, otherwise bind it now
        with(item.actionView) {
            ((this?.let { DataBindingUtil.getBinding<RemoveAdsBinding>(it) } ?: this?.let {
                // If the action view is null, neither branch runs and no view model is set.
                RemoveAdsBinding.bind(it)
                }
            ))?.setViewModel (viewModel)
        }
    }

    override fun showLoadingDialog() {
        // Does nothing when the fragment has no context, for example when it is detached.
        val ctx = context ?:return
        // Dismissing the old dialog first means a second loading event replaces the dialog instead
        // of stacking a new one on top.
        this.progressDialog?.dismiss()
        val progressDialog = ProgressDialog(ctx).apply {
            setMessage(StringIds.progressMessage.desc().toString(ctx))
            // Not cancellable, so it stays on screen until hideLoading or onDestroyView dismisses
            // it.
            setCancelable(false)
            show()
        }
        this.progressDialog = progressDialog
    }

    override fun showMessage(message: StringDesc) {
        Toast.makeText(requireContext(), message.toString(requireContext()), Toast.LENGTH_LONG).show()
    }

    override fun hideLoading() {
        progressDialog?.dismiss()
    }

    override fun showDialog(dialog: ErrorMessage) {
        showDialog(dialog, requireContext())
    }

    override fun showSubscriptionIntroduction(dialogModel: SubscriptionIntroductionDialogViewModel) {
        // Does nothing when there is no context.
        showSubscriptionDialog(context ?: return, viewLifecycleOwner, dialogModel)
    }

    override fun showCoinStore() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_user_coin))
    }

    override fun onEarnMoreCoinsButtonClicked() {
        val ctx = context?:return
        // The result comes back in onActivityResult under REQUEST_CODE. The same string is read
        // there as the Boolean extra that reports a packet subscription.
        startActivityForResult(SubscriptionPacketsActivity.createIntent(ctx, "subscription_packets"), REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled results skip this block and only reach the superclass.
        if(requestCode == REQUEST_CODE&&resultCode == Activity.RESULT_OK) {
            // Missing data or a missing extra counts as false, which selects the plain subscribed
            // message.
            val subscribed = data?.extras?.getBoolean("subscription_packets") ?: false
            // Reloads ads and coins before the subscription message is reported to the view model.
            viewModel.refreshAdsAndCoins()
            viewModel.onUserSubscribed(if (subscribed) StringResolver.resource(StringIds.subscribedWithPacketsMessage) else StringResolver.resource(StringIds.subscribedMessage))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val COUPON_SELECTOR_REQUEST_CODE = "coupon_selector"
        /**
         * Request code that onActivityResult matches to recognise the subscription packets result.
         */
        private const val REQUEST_CODE = 2592
    }
}
