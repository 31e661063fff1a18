/*
 * Hosts one user's profile: a toolbar, a tab pager of child pages for that user, and an options
 * menu whose entries depend on whether the profile belongs to the signed-in user. The user id from
 * the navigation arguments goes to both the view model and the pager adapter. Menu taps are
 * forwarded to the view model. It answers through Events, which the fragment turns into
 * navigation, a share dialog or a clipboard copy.
 */
package me.dravomex.profile

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dev.icerock.moko.mvvm.utils.bind
import app.databinding.FragmentUserProfileBinding
import location.select.DialogClickListener
import me.dravomex.extensions.resolve
import app.ui.common.navigateFragmentSafely as safeNavigate
import app.ui.common.setupToolbarDefault
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.UserProfile
import me.pokemate.R
import dev.icerock.moko.resources.desc.desc as stringDesc
import app.core2.AppContextHolder
import app.core2.AppState
import app.ui.ToAuthDirections as AuthRedirectDirections
import app.friendship2.ToConversationDirections as ConversationDirections
import app.profile.ProfileConstants
import app.navdirections.ToTradeOfferListDirections as TradeOfferListDirections
import app.profile.UserProfileFragmentArgs
import app.profile.UserProfilePagerAdapter
import app.icons.DrawableIds as Images
import resources.Strings
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import text.StringDesc
import app.ui2.BaseBindingFragment

class UserProfileFragment: BaseBindingFragment<UserProfileViewModel, FragmentUserProfileBinding>(),
    UserProfileViewModel.Events {

    override fun getViewModelClass(): Class<UserProfileViewModel> = UserProfileViewModel::class.java
    @LayoutRes override fun getLayoutId(): Int = R.layout.fragment_user_profile

    private val navArgs: UserProfileFragmentArgs by navArgs()

    override fun createViewModel() = UserProfileViewModel(
        userId = navArgs.userId,
        dateFormatting = AndroidDateFormatter(AppContextHolder.context),
        textHelper = MetadataModule.createTextHelper(),
        authManager = AuthModule.authManager,
        profileManager = ProfileModule.getProfileManager(),
        featureFlags = ConfigModule.featureFlags,
        logger = if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
    )

    /**
     * Enabling the menu only here means the menu callbacks, which read viewModel, are requested
     * after it is set up.
     */
    override fun onViewModelReady() {
        viewModel.responseState.subscribe(this)
        viewModel.events.bind(this, this)
        setHasOptionsMenu(true)
    }

    override fun openMessage(profile: UserProfile) {
        safeNavigate(
            ConversationDirections(profile.userId, null, profile.username)
        )
    }

    override fun showLoginRequired() {
        safeNavigate(AuthRedirectDirections(false))
    }

    /**
     * Shows the url in a dialog whose title and single button text are resolved from
     * ProfileConstants; button clicks go to a DialogClickListener wrapping this fragment.
     */
    override fun shareProfile(url: String) {
        val context = requireContext()
        AlertDialog.Builder(requireContext())
            .setTitle(ProfileConstants.storageTitle.resolve(context))
            .setMessage(url)
            .setPositiveButton(ProfileConstants.wishlistTitle.resolve(context), DialogClickListener(this))
            .show()
    }

    /**
     * Puts url on the system clipboard as plain text, labelled with the resolved desc.
     */
    override fun copyText(desc: StringDesc, url: String) {
        val context = requireContext()
        val systemService = context.getSystemService(Context.CLIPBOARD_SERVICE)
        (systemService as ClipboardManager).run {
            this.setPrimaryClip(ClipData.newPlainText(desc.resolve(context), url))
        }
    }

    override fun openTradeOffers(userId: Int) {
        safeNavigate(TradeOfferListDirections(userId, -1))
    }

    /**
     * Menu icons appear in the overflow only because setOptionalIconsVisible is called, and
     * reaching it needs the cast to appcompat's MenuBuilder.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_user_profile, menu)
        (menu as MenuBuilder).setOptionalIconsVisible(true)
    }

    /**
     * Each handled item returns true to consume the selection. Home goes up the back stack, the
     * three profile actions are handed to the view model, and anything else gets the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            findNavController().navigateUp()
            true
        }
        R.id.sendMessage -> {
            viewModel.onSendMessageClicked()
            true
        }
        R.id.shareProfile -> {
            viewModel.onShareProfileClicked()
            true
        }
        R.id.viewTradeOfferList -> {
            viewModel.onTradeOffersClicked()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Share appears only when someone is signed in and the resolved id is theirs: signed-in 42
        // viewing 42 shows it, while viewing 7 or being signed out hides it.
        menu.findItem(R.id.shareProfile).run {
            val userId = viewModel.authManager.currentUserId()
            val resolveUserId = viewModel.resolveUserId()
            isVisible = userId == resolveUserId && userId != null
            title = Strings.share_profile.stringDesc().resolve(requireContext())
            icon = ContextCompat.getDrawable(requireContext(), Images.ic_share_profile.drawableResId)
        }

        // Visible in exactly the opposite case from share, so messaging is offered to signed-in 42
        // viewing 7, or to a signed-out viewer.
        menu.findItem(R.id.sendMessage).run {
            val userId = viewModel.authManager.currentUserId()
            val resolveUserId = viewModel.resolveUserId()
            isVisible = !(userId != null && userId == resolveUserId)
            title = Strings.send_message.stringDesc().resolve(requireContext())
            icon = ContextCompat.getDrawable(requireContext(), Images.ic_uploadedpokemon.drawableResId)
        }

        // Same visibility rule as sendMessage; the titles and icons of all three items are set
        // again on every prepare.
        menu.findItem(R.id.viewTradeOfferList).run {
            val userId = viewModel.authManager.currentUserId()
            val resolveUserId = viewModel.resolveUserId()
            isVisible = !(userId != null && userId == resolveUserId)
            title = Strings.view_trade_offers.stringDesc().resolve(requireContext())
            icon = ContextCompat.getDrawable(requireContext(), Images.ic_swap.drawableResId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbarDefault(binding.toolbar.root as Toolbar)

        // childFragmentManager makes the page fragments children of this fragment, and the adapter
        // gets the same navArgs userId as the view model.
        binding.viewPager.adapter = UserProfilePagerAdapter(
            context = requireContext(),
            fragmentManager = childFragmentManager,
            userId = navArgs.userId
        )
        // Links the tabs to the pager; the starting page below falls back to initialTab, 0, when
        // arguments are null or lack the key.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The page to open on, when the caller names one (Settings' wishlist row).
        binding.viewPager.currentItem = arguments?.getInt(INITIAL_TAB, initialTab) ?: initialTab
    }

    /**
     * INITIAL_TAB is the argument key read in onViewCreated, and initialTab is the page used
     * without it.
     */
    companion object {
        const val INITIAL_TAB = "initialTab"
        const val initialTab = 0
    }
}
