/*
 * Hosts the Twitter share screen and builds its view model with coin, analytics, auth and logging
 * dependencies. It also receives ShareEvents and turns them into clipboard writes, toasts and back
 * navigation. Once the view model is ready, the fragment binds itself to the events dispatcher.
 * Once the activity exists, it subscribes to the observable response, which starts the share-state
 * load. Both the toolbar home button and finish leave the screen through navigateUp.
 */
package me.dravomex.coin.social

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import analytics.core.AnalyticsService
import analytics.core.CompositeAnalyticsService
import app.core2.AppState
import app.databinding.TwitterShareBinding2
import app.databinding.TwitterShareBindingBase
import dev.icerock.moko.resources.desc.StringDesc
import analytics2.FlurryAnalytics
import alert.support.AndroidLogger
import app.logging.LogDispatcher as Logger2
import me.dravomex.auth.AuthModule
import me.dravomex.coin.CoinModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R
import app.ui.common.setupToolbarDefault
import app.ui2.BaseStatefulDataSheetFragment

class TwitterShareFragment:
    BaseStatefulDataSheetFragment<TwitterShareViewModel, TwitterShareBindingBase, TwitterShareBinding2>(),
    TwitterShareViewModel.ShareEvents {

    override fun getViewModelClass(): Class<TwitterShareViewModel> = TwitterShareViewModel::class.java
    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_twitter_share

    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.fragment_twitter_share_content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is needed so that onOptionsItemSelected receives the toolbar home item.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Subscribing runs refreshShareState before the first emission, so the share-state request
        // starts here.
        viewModel.observableResponse.subscribe(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Analytics go to both listed services through one composite, and the logger chosen depends on
     * whether this is the first launch.
     */
    override fun createViewModel(): TwitterShareViewModel {
        return TwitterShareViewModel(
            coinManager = CoinModule.getCoinManager(),
            coinConfig = CoinModule.getCoinConfig(),
            analytics = SocialAnalytics(CompositeAnalyticsService(listOf<AnalyticsService>(
                MPFirebaseMultiPlatformModule.analytics,
                FlurryAnalytics()
            ))),
            authManager = AuthModule.authManager,
            logger = when {
                // On first launch, logs go to the Android logger as well as crashlytics; on later
                // launches they go only to crashlytics.
                AppState.isFirstLaunch -> {
                    Logger2(AndroidLogger(), Logger2(MPFirebaseMultiPlatformModule.crashlytics))
                }
                else -> {
                    Logger2(MPFirebaseMultiPlatformModule.crashlytics)
                }
            }
        )
    }

    override fun onViewModelReady() {
        // Binds with this fragment as both lifecycle owner and listener, so dispatched events
        // reach the overrides below.
        viewModel.events.bind(this, this)
    }

    override fun copyToClipboard(label: StringDesc, text: StringDesc) {
        // Returns silently when the fragment is detached, because a StringDesc needs a context to
        // resolve.
        val ctx = context ?: return
        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label.toString(ctx), text.toString(ctx)))
    }

    override fun showToast(message: StringDesc) {
        val ctx = context ?: return
        Toast.makeText(ctx, message.toString(ctx), Toast.LENGTH_LONG).show()
    }

    override fun finish() {
        // Leaving the screen pops the back stack the same way the toolbar home button does.
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarDefault(binding.toolbarBinding.root as Toolbar)
    }
}
