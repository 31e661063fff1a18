/*
 * Shows recaps as pages in a ViewPager inside a stateful sheet and reacts to the events of its
 * RecapViewModel. The view model's recapInfos feed the pager adapter, and page changes flow back
 * into selectedIndex and a share-view log. The view model asks the fragment to share, finish or
 * start authentication. The response stream is subscribed once the activity is created.
 */
package me.dravomex.recap

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import app.core2.AppState
import app.databinding.RecapBinding
import app.databinding.RecapBinding3 as RecapContentBinding
import dev.icerock.moko.mvvm.utils.bind
import app.logging.Logger2
import app.logging.LogDispatcher
import me.dravomex.alert.AlertModule
import me.dravomex.auth.AuthActivity
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.model.RecapType
import me.dravomex.profile.ProfileModule
import me.pokemate.R
import alert.support.AndroidLogger
import recapui.RecapPagerAdapter
import app.recap.RecapPagerChangeListener
import app.recap.ShareRecapRunnable
import app.ui2.BaseStatefulDataSheetFragment
import app.viewmodel.ScopedViewModel

class RecapFragment : BaseStatefulDataSheetFragment<RecapViewModel, RecapBinding, RecapContentBinding>(), RecapViewModel.RecapEvents {

    var pagerAdapter: RecapPagerAdapter? = null

    val crashlytics by lazy { MPFirebaseMultiPlatformModule.crashlytics }
    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_recap
    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.fragment_recap_content
    override fun getViewModelClass(): Class<RecapViewModel>
        = RecapViewModel::class.java

    /**
     * Sharing runs ShareRecapRunnable on a new thread, off the main thread. Nothing happens when
     * the fragment is detached.
     */
    override fun onShare(url: String, recapType: RecapType) {
        context?.let { context ->
            Thread(ShareRecapRunnable(
                url,
                this,
                context,
                recapType))
            .start()
        }
    }

    /**
     * Always reports the back press as handled and closes the host activity.
     */
    fun onBackPressed(): Boolean {
        finish()
        return true
    }

    /**
     * Builds the view model from the profile manager, recap analytics and auth manager singletons.
     */
    override fun createViewModel(): ScopedViewModel {
        val profileManager = ProfileModule.getProfileManager()
        val recapAnalytics = AlertModule.createRecapAnalytics()
        val authManager = AuthModule.authManager
        // With the flag set, log lines also go to the Android logger besides the crash reporter
        val logger = if (AppState.isDebug) {
            LogDispatcher(*arrayOf<Logger2>(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        return RecapViewModel(
                profileManager = profileManager,
                analytics = recapAnalytics,
                authManager = authManager,
                logger = logger)
    }

    override fun onViewModelReady() {
        viewModel.events.bind(this, this)
    }

    /**
     * Finishes the hosting activity and does nothing if the fragment is detached.
     */
    override fun finish() {
        activity?.finish()
    }

    /**
     * Opens the authentication screen with the toLogin extra set to false.
     */
    override fun onAuthenticationRequired() {
        startActivity(Intent(context, AuthActivity::class.java).putExtra("toLogin", false))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.observableResponse.subscribe(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            findNavController().navigateUp()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding.viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // The position is stored before logShareView is called, so the view model already
            // holds the newly selected page when it logs.
            override fun onPageSelected(position: Int) {
                viewModel.selectedIndex.value = position
                viewModel.logShareView()
            }
        })
        contentBinding.viewPager.addOnAdapterChangeListener(RecapPagerChangeListener(this))
        viewModel.recapInfos.bind(this) {
            // Null values from the binding are ignored until recap data arrives.
            if (it == null) {
                return@bind
            }

            // Skipped when the fragment is detached, because the adapter needs a context.
            val localContext = context ?: return@bind

            // The adapter is built only for the first non-null list, and the page indicator is
            // attached to the pager at that point. Later lists replace the adapter's list and
            // notify it instead of creating a new adapter.
            if (pagerAdapter == null) {
                pagerAdapter = RecapPagerAdapter(localContext, it)
                contentBinding.viewPager.adapter = pagerAdapter
                contentBinding.pageIndicator.setViewPager(contentBinding.viewPager)
            } else {
                pagerAdapter?.list = it
                pagerAdapter?.notifyDataSetChanged()
            }
        }
    }
}
