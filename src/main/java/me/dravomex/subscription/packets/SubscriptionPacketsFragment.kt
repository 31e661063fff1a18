/*
 * Shows the subscription packets screen: a packet list, a benefits list with a header, and a
 * header that fades as the benefits list scrolls. Events from the ViewModel are handled here; they
 * show toasts or dialogs, open links, navigate to auth, start a Play billing purchase, or pass
 * header visibility to the host activity. Two ValueAnimators drive the header fade, and
 * headerState changes only when one of them finishes. The ViewModel's events are bound in
 * onViewModelReady, its LiveData is observed in onActivityCreated, and adapters and listeners are
 * attached in onViewCreated and removed in onDestroyView.
 */
package me.dravomex.subscription.packets

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.completable.threadLocal
import dev.icerock.moko.mvvm.utils.bind
import me.dravomex.auth.AuthModule
import me.dravomex.coin.BillingFlowError
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.iab.AndroidInAppBillingManager
import me.dravomex.iab.IabModule
import me.dravomex.iab.MPIabModule
import me.dravomex.subscription.AnimatedSubscriptionHeaderState
import me.dravomex.subscription.SubscriptionModule
import me.dravomex.subscription.model.SubscriptionBenefit
import me.pokemate.R
import app.subscription.SubscriptionPacketsFadeListener as SubscriptionFadeListener
import app.billing.SubscriptionDetails
import app.core2.AppState
import app.databinding.SubscriptionPacketsBinding2
import app.logging.LogDispatcher
import app.ui.ToAuthDirections
import app.logging2.ErrorReporter
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import alert.support.LocaleInfo
import text.StringDesc
import app.ui2.BaseBindingFragment
import app.ui2.BindingRecyclerAdapter
import app.ui2.MultiBindingListAdapter
import app.ui2.SubscriptionPacketAdapter
import app.ui.common.navigateFragmentSafely
import app.ui.common.resolveThemeAttribute
import app.ui.common.setupToolbar
import app.ui.common.showDialog
import app.ui.common.showToast

/**
 * The fragment is its own ViewModel event receiver, so each override below is one ViewModel
 * request.
 */
class SubscriptionPacketsFragment : BaseBindingFragment<SubscriptionPacketsViewModel, SubscriptionPacketsBinding2>(), SubscriptionPacketsViewModel.Events {
    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_subscription_packets

    override fun getViewModelClass() = SubscriptionPacketsViewModel::class.java

    /** The inflated screen binding, for the header fade listener. */
    fun requireBinding(): SubscriptionPacketsBinding2 = binding

    /**
     * Created lazily, so viewModel.packetItemViewModelFactory is first read when the adapter is
     * first used, in onViewCreated or the packetsState observer, and not at construction.
     */
    private val packetsAdapter: SubscriptionPacketAdapter by lazy {
        SubscriptionPacketAdapter(this, { R.layout.item_subscription_packet }, viewModel.packetItemViewModelFactory)
    }

    /**
     * Gets the same benefits list as benefitListAdapter but renders it as icons; it is handed to
     * the header layout through the BR.adapter binding variable.
     */
    private val benefitIconsAdapter: BindingRecyclerAdapter<SubscriptionBenefit, SubscriptionBenefitItemViewModel> by lazy {
        BindingRecyclerAdapter(
            this,
            { R.layout.item_subscription_benefit_icon },
            viewModel.benefitItemViewModelFactory
        )
    }

    /**
     * Binds the whole ViewModel into one header layout, which is why its generic type is the
     * ViewModel rather than a list item.
     */
    private val benefitsHeaderAdapter: MultiBindingListAdapter<SubscriptionPacketsViewModel> by lazy {
        MultiBindingListAdapter(
            this,
            R.layout.view_subscription_packets_benefits_header,
            { viewModel },
            extraBindings = arrayOf(BR.adapter to benefitIconsAdapter)
        )
    }

    private val benefitListAdapter: BindingRecyclerAdapter<SubscriptionBenefit, SubscriptionBenefitItemViewModel> by lazy {
        BindingRecyclerAdapter(
            this,
            { R.layout.item_subscription_benefit },
            viewModel.benefitItemViewModelFactory
        )
    }

    /**
     * The header comes first, so adapter position 0 in packetsList is the header; the scroll
     * listener's position checks depend on this.
     */
    private val benefitsConcatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(benefitsHeaderAdapter, benefitListAdapter)
    }

    private val inAppBillingManager: AndroidInAppBillingManager by lazy { MPIabModule.getAndroidInAppBillingManager() }

    private val firebaseCrashlytics: ErrorReporter by lazy { MPFirebaseMultiPlatformModule.crashlytics }

    /**
     * Runs the fade factor from Visible to Hidden over 300 ms; each frame is sent to the fade
     * listener added in onViewCreated.
     */
    private val hideHeaderAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(
            AnimatedSubscriptionHeaderState.Visible.factor,
            AnimatedSubscriptionHeaderState.Hidden.factor
        ).apply {
            duration = 300
        }
    }
    private val showHeaderAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(
            AnimatedSubscriptionHeaderState.Hidden.factor,
            AnimatedSubscriptionHeaderState.Visible.factor
        ).apply {
            duration = 300
        }
    }

    /**
     * Updated only in onAnimationEnd, so it keeps its old value while an animation runs or after
     * one is cancelled.
     */
    private var headerState: AnimatedSubscriptionHeaderState = AnimatedSubscriptionHeaderState.Visible

    /**
     * The cast means the host activity must implement InteractionListener or a ClassCastException
     * is thrown; when the fragment is detached this is null, so callers skip the call.
     */
    val interactionListener: InteractionListener?
        get() = if (isAdded) {
            context as InteractionListener
        } else {
            null
        }

    override fun showMessage(message: StringDesc) {
        // A detached fragment drops the message.
        val context = context ?: return
        showToast(message, context)
    }

    /**
     * In debug builds, logs go to the Android logger and to a nested dispatcher that reports to
     * crashlytics; release builds report only to crashlytics.
     */
    override fun createViewModel() = SubscriptionPacketsViewModel(
        SubscriptionModule.getSubscriptionManager(),
        SubscriptionModule.createAnalytics(),
        IabModule.createQueryHelper(),
        MPFirebaseMultiPlatformModule.crashlytics,
        LocaleInfo(),
        AuthModule.authManager,
        if (AppState.isDebug) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
    )

    override fun showAuthRequired() {
        navigateFragmentSafely(ToAuthDirections(false))
    }

    override fun showDialog(dialog: DialogDefinition) {
        val context = context ?: return
        showDialog(dialog, context)
    }

    override fun openUrl(url: String) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }

    /**
     * No dialog is built; the Play Store subscriptions page is opened through an ACTION_VIEW
     * intent instead.
     */
    override fun showEmptyResponseDialog() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")
            )
        )
    }

    override fun onViewModelReady() {
        // This fragment is both lifecycle owner and receiver, so events are delivered to the
        // overrides here.
        viewModel.events.bind(this, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.observableResponse.subscribe(viewLifecycleOwner)
        // Each emission replaces the packet list shown in recyclerListView.
        viewModel.packetsState.liveData.observe(viewLifecycleOwner) { packetsAdapter.submitList(it) }
        viewModel.benefits.liveData.observe(viewLifecycleOwner) {
            // One benefits list feeds both the full benefit rows and the header icons, so the two
            // stay in step.
            benefitListAdapter.submitList(it)
            benefitIconsAdapter.submitList(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onPrepareOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up button does not navigate; the host is told to hide the header with a null
            // animate flag, and returning true consumes the event.
            android.R.id.home -> {
                interactionListener?.onHeaderVisibilityChanged(false, null)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val context = context ?: return

        // The tint is taken from the theme on each menu preparation; nothing happens if the
        // toolbar has no navigation icon.
        binding.headerSection.toolbar.navigationIcon?.setTint(
            context.resolveThemeAttribute(R.attr.colorShade100, TypedValue())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.headerSection.toolbar
        setupToolbar(toolbar, true)
        // The title is cleared so the toolbar shows no activity title over the header.
        activity?.title = null

        binding.headerTitleText.paintFlags = binding.headerTitleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The animators are lazy fields and outlive the view, so these listeners are added again
        // on each view creation and removed in onDestroyView.
        listOf(hideHeaderAnimator, showHeaderAnimator).forEach { animator ->
            animator.addUpdateListener(SubscriptionFadeListener(this))
        }

        hideHeaderAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) = Unit
            override fun onAnimationEnd(animator: Animator) {
                headerState = AnimatedSubscriptionHeaderState.Hidden
            }

            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationRepeat(animator: Animator) = Unit
        })

        showHeaderAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) = Unit
            override fun onAnimationEnd(animator: Animator) {
                headerState = AnimatedSubscriptionHeaderState.Visible
            }

            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationRepeat(animator: Animator) = Unit
        })

        // Downward scroll starts the hide only once the header (position 0) has left the screen;
        // for example, dy = 12 with first visible position 1 while Visible starts it. Upward
        // scroll, such as dy = -8, starts the show only when position 0 is fully visible and the
        // state is Hidden.
        binding.packetsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Other layout manager types give no positions, so scrolling then has no effect on
                // the header.
                val layoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager ?: return

                if (0 < dy) {
                    // The isStarted check stops repeated scroll callbacks from restarting the
                    // animation, because headerState only changes at the end.
                    if (headerState == AnimatedSubscriptionHeaderState.Visible &&
                        !hideHeaderAnimator.isStarted &&
                        layoutManager.findFirstVisibleItemPosition() > 0
                    ) {
                        hideHeaderAnimator.start()
                    }
                } else if (dy < 0) {
                    if (headerState == AnimatedSubscriptionHeaderState.Hidden &&
                        !showHeaderAnimator.isStarted &&
                        layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                    ) {
                        showHeaderAnimator.start()
                    }
                }
            }
        })

        binding.recyclerListView.adapter = packetsAdapter
        binding.packetsList.adapter = benefitsConcatAdapter
    }

    override fun onDestroyView() {
        // Without this, listeners from earlier views would pile up on the surviving animators and
        // would still hold this fragment.
        listOf(hideHeaderAnimator, showHeaderAnimator).forEach { animator ->
            animator.removeAllUpdateListeners()
            animator.removeAllListeners()
        }
        super.onDestroyView()
    }

    override fun startPurchase(subscriptionDetails: SubscriptionDetails) {
        // The purchase runs through a Reaktive completable; failures are reported to crashlytics
        // wrapped in a BillingFlowError that names the call and its details, and completion is
        // ignored.
        inAppBillingManager
            .purchaseAndroidPackage(
                requireActivity(),
                subscriptionDetails.nativeSubscriptionDetails,
                subscriptionDetails.offerToken!!
            )
            .threadLocal()
            .subscribe(
                onError = {
                    firebaseCrashlytics.recordError(
                        BillingFlowError(
                            "purchaseAndroidPackage($subscriptionDetails)",
                            it
                        )
                    )
                },
                onComplete = {}
            )
    }

    override fun updateEmptyState(visible: Boolean, animate: Boolean?) {
        // A detached fragment has no listener, so the change is dropped.
        val listener = interactionListener ?: return
        listener.onHeaderVisibilityChanged(visible, animate)
    }

    /**
     * The host activity must implement this; it is reached through interactionListener.
     */
    interface InteractionListener {
        fun onHeaderVisibilityChanged(visible: Boolean, animate: Boolean?)
    }
}
