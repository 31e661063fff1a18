/*
 * Shows the user's coin shop as a list of items, starts in-app purchases of coin packages, offers
 * a Facebook link share or a Twitter share, and opens the transaction history. createViewModel
 * gathers the view model's collaborators from the app modules. The view model calls back through
 * the Events methods once onViewModelReady has bound them. In onCreate the fragment consumes any
 * unconsumed purchases and reloads the coin packages, and onDestroy disposes that subscription.
 * The loadingState flag picks both the RecyclerView layout manager and each item's layout, so the
 * two must agree.
 */
package me.dravomex.coin

import analytics.core.CompositeAnalyticsService
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.PurchaseNotifyTracker
import app.coin.ui.ShopItem
import app.coin.ui.ToDailyRewardDirections
import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.single.asCompletable
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import app.core2.AppContextHolder
import app.core2.AppState
import app.logging2.ErrorReporter
import app.coin.ui.CoinPackageItemViewModel
import app.databinding.UserCoinBinding as FragmentUserCoinBinding
import app.databinding.UserCoinBinding3 as FragmentUserCoinContentBinding
import dev.icerock.moko.mvvm.utils.bind
import dev.icerock.moko.mvvm.utils.bindNotNull
import analytics2.FlurryAnalytics
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import app.logging.LogDispatcher
import app.logging.Logger2 as Logger
import me.dravomex.auth.AuthModule
import me.dravomex.experiment.ExperimentModule
import com.badoo.reaktive.observable.observeOn as applySchedulers
import com.badoo.reaktive.scheduler.mainScheduler
import me.dravomex.extensions.subscribe as bindTo
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.iab.AndroidInAppBillingManager
import me.dravomex.iab.IabModule
import me.dravomex.iab.MPIabModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.view.BaseStatefulDataListFragment
import me.dravomex.view.DividerItemDecoration
import me.pokemate.R
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import app.icons.DrawableIds
import app.icons.StringIds
import app.raid3.BrideNorUtilsKt.getIntValue as drawableResOf
import app.observable.ObservableData
import ui.text.ResourceStringDesc as stringDescOf

/**
 * Implements UserCoinViewModel.Events, so requests dispatched by the view model for navigation,
 * purchases and sharing land in the override methods below.
 */
class UserCoinFragment :
    BaseStatefulDataListFragment<UserCoinViewModel, FragmentUserCoinBinding, FragmentUserCoinContentBinding, ShopItem, CoinPackageItemViewModel>(),
    UserCoinViewModel.Events {

    override fun getViewModelClass(): Class<UserCoinViewModel> = UserCoinViewModel::class.java

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_user_coin

    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.fragment_user_coin_content

    /**
     * On first launch, log lines go to both the Android log and Crashlytics; otherwise they go to
     * Crashlytics only. Being lazy, AppState.isFirstLaunch is read at the first log call rather
     * than at construction.
     */
    private val logger: Logger by lazy {
        if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
    }
    private val billingManager: AndroidInAppBillingManager = MPIabModule.getAndroidInAppBillingManager()
    private val errorReporter: ErrorReporter = MPFirebaseMultiPlatformModule.crashlytics
    /**
     * Holds the consumeUnconsumedPurchases stream started in onCreate, so that onDestroy can
     * dispose it.
     */
    private var subscription: Disposable? = null
    /**
     * Lazy, so requireContext runs only after the fragment is attached. It is one shared instance,
     * so removeItemDecoration in grid mode can find the same object that list mode added.
     */
    private val recyclerViewDecoration by lazy {
        DividerItemDecoration(
            requireContext(),
            R.drawable.layer_list_divider_list_item
        )
    }

    override fun openTransactionHistory() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_transaction_history))
    }

    override fun setLoading(isLoading: Boolean) {
        // Navigates with false as the first argument and the loading flag as the second.
        navigateFragmentSafely(ToDailyRewardDirections(false, isLoading))
    }

    override fun showCoinPackage(sku: String) {
        logger.debug("UserCoinFragment", "purchaseAndroidPackage: $sku", null)
        // Only a failure is handled: it is reported as a BillingFlowError tagged with the SKU.
        // Completion does nothing here.
        billingManager
            .launchPurchaseFlow(requireActivity(), sku)
            .subscribe(
                onError = { error ->
                    errorReporter.recordError(BillingFlowError("purchaseAndroidPackage($sku)", error))
                },
                onComplete = {}
            )
    }

    override fun openShareLink(shareLinkUrl: String) {
        val shareLinkContent = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(shareLinkUrl))
            .build()
        val shareDialog = ShareDialog(this)
        // The dialog's outcome reaches this callback only because onActivityResult forwards
        // results to the same callbackManager. Success notifies the view model, cancel logs an
        // analytics event, and an error is reported.
        shareDialog.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                viewModel.onFacebookShared()
            }

            override fun onCancel() {
                viewModel.analytics.logEvent("pt_shared_social_cancelled")
            }

            override fun onError(error: FacebookException) {
                errorReporter.recordError(error)
            }
        })
        shareDialog.show(shareLinkContent)
    }

    override fun shareOnTwitter() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_twitter_share))
    }

    override fun onViewModelReady() {
        // Binding events to this fragment as lifecycle owner means each dispatchEvent from the
        // view model runs one of this class's Events methods.
        viewModel.events.bind(this, this)
        viewModel.observableResponse.bindTo(this)
        // Rebuilding the options menu makes onCreateOptionsMenu re-read coinsEnabled and show or
        // hide the history item.
        viewModel.coinsEnabled.bind(this) {
            activity?.invalidateOptionsMenu()
        }
    }

    override fun createViewModel(): UserCoinViewModel {
        val coinConfig = CoinModule.getCoinConfig()
        val coinManager = CoinModule.getCoinManager()
        val authManager = AuthModule.authManager
        // Uses the same first-launch choice as the logger field, but as a separate instance handed
        // to the view model.
        val errorReporter = if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        val billingRepository: PurchaseNotifyTracker = IabModule.createIabRepository()
        // Each logged event is fanned out to both Firebase analytics and Flurry.
        val analytics = CompositeAnalyticsService(
            listOf(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics()))
        val queryHelper = IabModule.createQueryHelper()
        val experimentManager = ExperimentModule.experimentManager
        return UserCoinViewModel(
            config = coinConfig,
            coinManager = coinManager,
            ecommerceAnalytics = billingRepository,
            analytics = analytics,
            iabQueryHelper = queryHelper,
            experimentManager = experimentManager,
            resources = AndroidDateFormatter(AppContextHolder.context),
            textHelper = MetadataModule.createTextHelper(),
            authManager = authManager,
            logger = errorReporter
        )
    }

    override fun getItemsLiveData(viewModel: UserCoinViewModel) = viewModel.items as ObservableData<List<ShopItem>>

    override fun createItemSource(viewModel: UserCoinViewModel): () -> CoinPackageItemViewModel {
        return viewModel.itemFactory
    }

    override fun getItemLayoutId(item: ShopItem): Int {
        // A true loadingState means multi-column: social-share items get their own layout and
        // every other item uses the grid cell. False or null gives every item the single-row
        // layout. This must match the layout manager that onViewCreated sets.
        return if (viewModel.loadingState.value == true) {
            when (item) {
                is ShopItem.SocialMediaShare -> R.layout.item_coin_source_social_media
                else -> R.layout.item_coin_package_grid
            }
        } else {
            R.layout.item_coin_package
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Results are observed on the main scheduler, so the view-model calls run on the UI
        // thread. Packages are reloaded on every consumed SKU, on error and on completion, so the
        // list loads even if consumption fails. For example, two consumed SKUs followed by
        // completion trigger three reloads.
        subscription = billingManager.consumeUnconsumedPurchases()
            .applySchedulers(mainScheduler)
            .subscribe(
                onNext = { sku ->
                    logger.debug("UserCoinFragment", "consumeUnconsumedPurchases: consumed $sku")
                    viewModel.coinManager.loadInAppCoinPackages()
                },
                onError = { error ->
                    errorReporter.recordError(
                        BillingFlowError(
                            "consumeUnconsumedPurchases",
                            error
                        )
                    )
                    viewModel.coinManager.loadInAppCoinPackages()
                },
                onComplete = {
                    viewModel.coinManager.loadInAppCoinPackages()
                }
            )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_user_coin, menu)
        val item = menu.findItem(R.id.action_transaction_history)
        // Without an attached context the item keeps its inflated icon, title and visibility. The
        // item is shown only when coinsEnabled is exactly true; null hides it.
        context?.let { context ->
            item.icon = ContextCompat.getDrawable(
                context,
                drawableResOf(DrawableIds.transactionHistoryIcon)
            )
            item.title = stringDescOf(StringIds.transactionHistory)
                .resolve(context)
            item.isVisible = viewModel.coinsEnabled.value == true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_transaction_history -> {
                // Goes through the event dispatcher rather than calling openTransactionHistory
                // directly, so it takes the same path as a request from the view model.
                viewModel.events.dispatchEvent { openTransactionHistory() }
                true
            }
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.appBar.toolbar
        setupToolbarDefault(toolbar)
        // bindNotNull skips null values. True switches to a grid whose column count comes from
        // resources and drops the divider. False switches to a vertical list and adds the divider.
        viewModel.loadingState.bindNotNull(this) { multiColumn ->
            context?.let { context ->
                if (multiColumn) {
                    contentBinding.recyclerView.layoutManager = GridLayoutManager(
                        context,
                        context.resources.getInteger(R.integer.grid_column_count)
                    )
                    contentBinding.recyclerView.removeItemDecoration(recyclerViewDecoration)
                } else {
                    contentBinding.recyclerView.layoutManager = LinearLayoutManager(context)
                    contentBinding.recyclerView.addItemDecoration(recyclerViewDecoration)
                }
            }
        }
    }

    override fun onDestroy() {
        Log.d("UserCoinFragment", "onDestroy:")
        // Stops the purchase-consumption stream so its callbacks no longer reach the view model
        // after the fragment is destroyed.
        subscription?.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands activity results to the Facebook CallbackManager; without this, the share
        // callbacks registered in openShareLink never fire.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A property initializer, so it is created when the fragment is constructed, before
     * openShareLink or onActivityResult can use it, even though it is declared last.
     */
    private val callbackManager: CallbackManager = CallbackManagerImpl()
}
