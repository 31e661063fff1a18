/*
 * Shows subscription details in a sheet: a toolbar, a list of benefits below a header that repeats
 * the same benefits as icons, and a header that fades out on a downward scroll and back in at the
 * top. The view model is built with its managers and a logger. Its events come back through the
 * interface this fragment implements, and its benefit list feeds both benefit adapters. The scroll
 * listener and the animation-end listeners share the two animators and headerState. Listeners are
 * attached in onViewCreated and removed in onDestroyView, so each view gets exactly one set.
 */
package me.dravomex.subscription.details

import app.logging.LogDispatcher
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.AppContextHolder
import app.core2.AppState
import app.ui.common.getColorFromAttr
import app.ui.common.navigateSafely
import app.ui.common.setupToolbar
import app.ui.common.showToast
import app.subscription.bindData as a
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.subscription.AnimatedSubscriptionHeaderState
import me.dravomex.subscription.SubscriptionModule
import me.dravomex.subscription.model.SubscriptionBenefit
import me.pokemate.R
import app.subscription.SubscriptionFadeListener
import app.subscription.ToAuthRedirectDirections
import app.databinding.SubscriptionDetailsBinding
import app.databinding.SubscriptionDetailsBindingBase
import app.databinding.SubscriptionDetailsBinding3
import app.subscription.bind
import app.subscription.tbSubDetails
import app.subscription.recyclerView
import ui.text.DisplayText
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import app.ui2.BaseStatefulDataSheetFragment
import app.subscription.BenefitBindingAdapter as BindingRecyclerAdapter
import app.ui2.MultiBindingListAdapter

class SubscriptionDetailsFragment : BaseStatefulDataSheetFragment<SubscriptionDetailsViewModel, SubscriptionDetailsBinding3, SubscriptionDetailsBindingBase>(), SubscriptionDetailsViewModel.SubscriptionDetailsEvents {

    override fun getViewModelClass() = SubscriptionDetailsViewModel::class.java

    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_subscription_details

    @LayoutRes
    override fun getContentLayoutId() = R.layout.fragment_subscription_details_content

    /**
     * On first launch, log calls go both to the Android logger and to a nested dispatcher for
     * Crashlytics; on later launches only Crashlytics receives them.
     */
    override fun createViewModel() =
        SubscriptionDetailsViewModel(
            subscriptionManager = SubscriptionModule.subscriptionManager,
            dateFormatter = AndroidDateFormatter(context = AppContextHolder.context),
            localeUtils = LocaleInfo(),
            authManager = AuthModule.authManager,
            logger = if (AppState.isFirstLaunch)
                LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            else
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        )

    override fun showMessage(message: DisplayText) {
        // When the fragment is detached, context is null and the message is dropped without
        // showing a toast.
        showToast(message = message, context = context ?: return)
    }

    override fun onViewModelReady() {
        viewModel.events.bind(eventsListener = this, owner = this)
    }

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the menu callbacks below are never called, so neither the Up navigation
        // nor the icon tint would happen.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val context = context ?: return
        binding.tbSubDetails.toolbar.navigationIcon?.setTint(
            context.getColorFromAttr(R.attr.colorShade100, TypedValue())
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.observableResponse subscribe this

        // The same list goes to the full rows below the header and to the icon strip inside it.
        // This runs after onViewCreated, so both adapters are already attached to the recycler.
        viewModel.benefits.a(this) { benefits ->
            benefitListAdapter.submitList(benefits)
            benefitIconsAdapter.submitList(benefits)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.tbSubDetails.toolbar) {
            setupToolbar(this, setAsSupportActionBar = true)
            // The title is cleared after the toolbar becomes the support action bar, so the
            // toolbar shows no activity title.
            activity?.title = null
        }

        (arrayOf(hideHeaderAnimator, showHeaderAnimator)).forEach { animator ->
            animator.addUpdateListener(SubscriptionFadeListener(this))
        }

        // headerState changes only when an animation ends, so while one is running it still holds
        // the state the animation started from. The isStarted checks in the scroll listener keep
        // the same animation from restarting in the meantime.
        hideHeaderAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                headerState = AnimatedSubscriptionHeaderState.Hidden
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
        })

        showHeaderAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                headerState = AnimatedSubscriptionHeaderState.Visible
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
        })

        with(contentBinding.recyclerView) {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // With any other layout manager, the header is left as it is.
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

                    when {
                        // Example: the header is Visible and the user scrolls down 12 px so that
                        // item 1 is now first on screen, which starts the hide animation. While
                        // item 0 is still partly visible, nothing happens.
                        dy > 0 -> {
                            // scrolling down!
                            if (headerState == AnimatedSubscriptionHeaderState.Visible &&
                                !hideHeaderAnimator.isStarted &&
                                layoutManager.findFirstVisibleItemPosition() > 0
                            ) hideHeaderAnimator.start()
                        }
                        // Showing waits until item 0 is completely visible, meaning the list is
                        // back at the very top. A dy of 0 matches neither branch.
                        dy < 0 -> {
                            // scrolling up!
                            if (headerState == AnimatedSubscriptionHeaderState.Hidden &&
                                !showHeaderAnimator.isStarted &&
                                layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                            ) showHeaderAnimator.start()
                        }
                    }
                }
            })
            // First access here builds the concat adapter and, through the header adapter, the
            // icons adapter. Both read viewModel, so it must be set by this point.
            adapter = benefitsConcatAdapter
        }
    }

    override fun onDestroyView() {
        // The animators are lazy fields that outlive the view. Without this clearing, each
        // recreated view would add another set of listeners, so fade updates and state changes
        // would run more than once.
        arrayOf(hideHeaderAnimator, showHeaderAnimator).forEach { animator ->
            animator.removeAllUpdateListeners()
            animator.removeAllListeners()
        }
        super.onDestroyView()
    }

    // endregion

    override fun finish() {
        findNavController().navigateUp()
    }

    override fun openAuthentication() {
        // The auth redirect is opened with the privacy policy marked as not mandatory.
        navigateSafely(ToAuthRedirectDirections(isPrivacyPolicyMandatory = false))
    }

    // region header animations

    private val hideHeaderAnimator by lazy {
        // Runs from the Visible factor to the Hidden factor over 300 ms, and
        // SubscriptionFadeListener receives each intermediate value.
        ValueAnimator
            .ofFloat(
                AnimatedSubscriptionHeaderState.Visible.factor,
                AnimatedSubscriptionHeaderState.Hidden.factor
            )
            .setDuration(300L)
    }

    private val showHeaderAnimator by lazy {
        ValueAnimator
            .ofFloat(
                AnimatedSubscriptionHeaderState.Hidden.factor,
                AnimatedSubscriptionHeaderState.Visible.factor
            )
            .setDuration(300L)
    }

    /**
     * Starts as Visible, so the first downward scroll past item 0 starts the hide animation.
     */
    private var headerState = AnimatedSubscriptionHeaderState.Visible

    // endregion

    // region benefit components

    private val benefitIconsAdapter by lazy {
        // Uses the same items and factory as the list adapter, but binds them to the icon layout.
        // It appears inside the header through extraBindings, not directly in the concat adapter.
        BindingRecyclerAdapter<SubscriptionBenefit>(this, { R.layout.item_subscription_benefit_icon }, factory = viewModel.benefitItemFactory)
    }

    private val benefitsHeaderAdapter by lazy {
        // The header binds the view model itself as its data and passes benefitIconsAdapter as an
        // extra binding under key 4.
        MultiBindingListAdapter(
            this, R.layout.view_subscription_details_benefits_header,
            factory = { viewModel },
            extraBindings = arrayOf(4 to benefitIconsAdapter)
        )
    }

    private val benefitListAdapter by lazy {
        BindingRecyclerAdapter<SubscriptionBenefit>(this, { R.layout.item_subscription_benefit }, factory = viewModel.benefitItemFactory)
    }

    /**
     * Header rows come first, so item 0 in the scroll checks belongs to the header.
     */
    private val benefitsConcatAdapter by lazy { ConcatAdapter(benefitsHeaderAdapter, benefitListAdapter) }

    // endregion

    /** The content binding, whose header the fade listener fades while the benefit list scrolls. */
    fun requireBinding(): SubscriptionDetailsBindingBase = contentBinding

}
