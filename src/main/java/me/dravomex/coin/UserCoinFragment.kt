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
import app.disposables.Disposable
import com.badoo.reaktive.maybe.subscribe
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
import databinding.FragmentUserCoinBinding
import databinding.FragmentUserCoinContentBinding
import dev.icerock.moko.mvvm.utils.bind
import dev.icerock.moko.mvvm.utils.bindNotNull
import analytics2.FlurryAnalytics
import fragments.navigateFragmentSafely
import fragments.setupToolbarDefault
import app.logging.LogDispatcher
import logging.Logger
import me.dravomex.auth.AuthModule
import me.dravomex.experiment.ExperimentModule
import me.dravomex.extensions.applySchedulers
import me.dravomex.extensions.bindTo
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
import resutils.drawableResOf
import textdesc.stringDescOf

class UserCoinFragment :
    BaseStatefulDataListFragment<FragmentUserCoinBinding, FragmentUserCoinContentBinding, UserCoinViewModel, ShopItem>(),
    UserCoinViewModel.Events {

    override val viewModelClass: Class<UserCoinViewModel> = UserCoinViewModel::class.java

    @LayoutRes
    override val fragmentLayoutId: Int = R.layout.fragment_user_coin

    @LayoutRes
    override val contentLayoutId: Int = R.layout.fragment_user_coin_content

    /**
     * Only read on first use. On first launch, messages also go to the Android log as well as the
     * Crashlytics dispatcher.
     */
    private val logger: Logger by lazy {
        if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value)
        }
    }
    private val billingManager: AndroidInAppBillingManager = MPIabModule.getAndroidInAppBillingManager()
    private val errorReporter: ErrorReporter = MPFirebaseMultiPlatformModule.crashlytics.value
    private var subscription: Disposable? = null
    /**
     * A single lazy instance, so removeItemDecoration in grid mode gets the same object that list
     * mode added.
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
        navigateFragmentSafely(ToDailyRewardDirections(false, isLoading))
    }

    override fun purchaseCoinPackage(sku: String) {
        logger.debug("UserCoinFragment", "purchaseAndroidPackage: $sku", null)
        // Completion is ignored here. Only failures are recorded, wrapped with the sku so they can
        // be told apart in reports.
        billingManager
            .launchPurchaseFlow(requireActivity(), sku)
            .asCompletable()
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
        // A new dialog is created for each share, but every one is registered on the fragment's
        // single callbackManager.
        val shareDialog = ShareDialog(this)
        shareDialog.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                viewModel.onFacebookShared()
            }

            override fun onCancel() {
                // A cancelled share is only logged; nothing is credited.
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

    override fun onViewModelCreated() {
        viewModel.eventsDispatcher.bind(this, this)
        viewModel.uiErrors.bindTo(this)
        // Invalidating the menu makes onCreateOptionsMenu run again, which re-reads
        // showTransactionHistory to set the item's visibility.
        viewModel.showTransactionHistory.bind(this) {
            activity?.invalidateOptionsMenu()
        }
    }

    override fun createViewModel(): UserCoinViewModel {
        val coinConfig = CoinModule.getCoinConfig()
        val coinManager = CoinModule.getCoinManager()
        val authManager = AuthModule.getAuthManager()
        // The view model gets the same first-launch choice of sinks as the logger above.
        val errorReporter = if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value)
        }
        val billingRepository: PurchaseNotifyTracker = IabModule.createIabRepository()
        val analytics = CompositeAnalyticsService(
            listOf(MPFirebaseMultiPlatformModule.analytics.value, FlurryAnalytics()))
        val queryHelper = IabModule.createQueryHelper()
        val experimentManager = ExperimentModule.getExperimentManager()
        return UserCoinViewModel(
            coinConfig = coinConfig,
            coinManager = coinManager,
            billingRepository = billingRepository,
            analytics = analytics,
            queryHelper = queryHelper,
            experimentManager = experimentManager,
            dateFormatter = AndroidDateFormatter(AppContextHolder.context),
            textHelper = MetadataModule.createTextHelper(),
            authManager = authManager,
            errorReporter = errorReporter
        )
    }

    override fun getItemsData(viewModel: UserCoinViewModel) = viewModel.items

    override fun getRetryAction(viewModel: UserCoinViewModel): () -> Unit {
        return viewModel.retry
    }

    override fun getItemLayoutId(item: ShopItem): Int {
        // The row layout has to agree with the layout manager chosen in onViewCreated from the
        // same useGridLayout value.
        return if (viewModel.useGridLayout.value) {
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
        // Both outcomes refresh the coin manager, so the balance is reloaded whether or not any
        // leftover purchase was consumed. The disposable is kept so onDestroy can cancel the work
        // if it is still running.
        subscription = billingManager.consumeUnconsumedPurchases()
            .applySchedulers()
            .subscribe(
                onSuccess = { sku ->
                    logger.debug("UserCoinFragment", "consumeUnconsumedPurchases: consumed $sku")
                    viewModel.coinManager.refresh()
                },
                onError = { error ->
                    errorReporter.recordError(
                        BillingFlowError(
                            "consumeUnconsumedPurchases",
                            error
                        )
                    )
                    viewModel.coinManager.refresh()
                }
            )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_user_coin, menu)
        val item = menu.findItem(R.id.action_transaction_history)
        // With no context, for example when detached, the item keeps its icon, title and
        // visibility from the menu XML.
        context?.let { context ->
            item.icon = ContextCompat.getDrawable(
                context,
                drawableResOf(DrawableIds.transactionHistoryIcon)
            )
            item.title = stringDescOf(StringIds.transactionHistory)
                .resolve(context)
            item.isVisible = viewModel.showTransactionHistory.value
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_transaction_history -> {
                // Dispatched as an event, so it reaches the listener bound in onViewModelCreated,
                // which is this fragment.
                viewModel.eventsDispatcher.dispatchEvent { openTransactionHistory() }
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
        val toolbar = binding.tbCoin.toolbar
        setupToolbarDefault(toolbar)
        // bindNotNull skips null values, so the layout manager only changes once the view model
        // reports a concrete mode.
        viewModel.useGridLayout.bindNotNull(this) { multiColumn ->
            context?.let { context ->
                if (multiColumn) {
                    contentBinding.recyclerView.layoutManager = GridLayoutManager(
                        context,
                        context.resources.getInteger(R.integer.grid_column_count)
                    )
                    // Grid mode shows no dividers; they are only drawn in the single-column list.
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
        // Disposed before super.onDestroy() so the callbacks stop before the fragment is torn
        // down.
        subscription?.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Share dialog results come back through onActivityResult; passing them on here is what
        // triggers the FacebookCallback registered in openShareLink.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Kotlin runs property initializers in declaration order during construction, so this is set
     * before any lifecycle method or share dialog can use it. The same instance must be used for
     * registering share callbacks and for forwarding activity results, or the callbacks never
     * fire.
     */
    private val callbackManager: CallbackManager = CallbackManagerImpl()
}
