/*
 * Hosts a user profile screen as a stateful data sheet. It builds a ProfileViewModel from module
 * objects and the userId navigation argument, then registers itself as the view model's
 * ProfileEvents receiver. Each event becomes a toast, dialog, clipboard write, share chooser,
 * external intent or navigation action. View model state also drives the toolbar menu: a change of
 * toolbarButtonColor invalidates the menu, and onPrepareOptionsMenu re-reads the colour and the
 * ownership and block flags to tint icons and choose visible items. The subscription screen is
 * started for a result, and its outcome goes back through onUserSubscribed.
 */
package me.dravomex.profile.trainer

import alert.support.AndroidLogger
import alert.support.DialogDefinition
import alert.support.LocaleInfo
import alert.support.PackageChecker
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.ProfileContentBinding
import app.databinding.ProfileTrainerBinding
import dev.icerock.moko.mvvm.utils.bindNotNull
import app.resource.Resource
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import dialogs.createConfirmationDialog
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import app.ui.common.showDialog
import app.ui.common.showToast
import app.raid3.BrideNorUtilsKt.getIntValue as getDrawableRes
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.block.BlockModule
import me.dravomex.extensions.subscribe as bindState
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.friendship.FriendshipModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.UserProfile
import me.dravomex.profile.ProfileModule
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportSource
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.subscription.packets.SubscriptionPacketsActivity
import me.pokemate.R
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format
import app.profile.nav.ProfileFragmentArgs
import app.ui.ToAuthDirections as ProfileToAuthDirections
import app.friendship2.ToConversationDirections
import app.navargs.ToUserProfileDirections
import app.raid.navigation.ToUserReportDirections
import app.icons.DrawableIds
import app.icons.StringIds
import subscription.showDialog as showSubscriptionIntroductionDialog
import app.ui2.BaseStatefulDataSheetFragment

class ProfileFragment :
    BaseStatefulDataSheetFragment<ProfileViewModel, ProfileTrainerBinding, ProfileContentBinding>(),
    ProfileViewModel.ProfileEvents {

    override fun getViewModelClass() = ProfileViewModel::class.java

    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_profile

    @LayoutRes
    override fun getContentLayoutId() = R.layout.fragment_profile_content

    /**
     * Read lazily from the fragment's arguments, so it is valid only once they are set;
     * createViewModel takes userId from it.
     */
    private val navArgs by navArgs<ProfileFragmentArgs>()

    /**
     * Gathers dependencies from module objects and passes them by parameter name, handing the
     * userId from the navigation arguments to the view model.
     */
    override fun createViewModel(): ProfileViewModel {
        val userId = navArgs.userId
        val textHelper = MetadataModule.createTextHelper()
        val authManager = AuthModule.authManager
        val profileManager = ProfileModule.getProfileManager()
        // Debug builds log through an AndroidLogger alongside a dispatcher over crashlytics; other
        // builds use only the crashlytics dispatcher.
        val logger = if (AppState.isDebug) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        val blockManager = BlockModule.blockManager
        val blockAnalytics = BlockModule.createModule()
        val packageChecker = PackageChecker(AppContextHolder.context)
        val featureFlags = ConfigModule.featureFlags
        val localeInfo = LocaleInfo()
        val friendshipAnalytics = FriendshipModule.createFriendshipAnalytics()
        return ProfileViewModel(
            textHelper = textHelper,
            profileManager = profileManager,
            userId = userId,
            blockManager = blockManager,
            captchaAnalytics = blockAnalytics,
            friendshipAnalytics = friendshipAnalytics,
            authState = packageChecker,
            featureFlags = featureFlags,
            subscriptionManager = localeInfo,
            authManager = authManager,
            logger = logger
        )
    }

    /**
     * Runs once the view model exists: it binds the response state and registers this fragment, as
     * both lifecycle owner and listener, for ProfileEvents.
     */
    override fun onViewModelReady() {
        viewModel.responseState.bindState(this)

        viewModel.eventsDispatcher.bind(this, this)

        // The toolbar icons are tinted from this colour in onPrepareOptionsMenu
        viewModel.toolbarButtonColor.bindNotNull(this) {
            // Invalidating makes the system call onPrepareOptionsMenu again, where the new colour
            // is applied; with no activity attached nothing happens.
            activity?.invalidateOptionsMenu()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected are
        // never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stats panel root must itself be a Toolbar, or the cast throws ClassCastException.
        setupToolbarDefault(binding.statsPanel.root as Toolbar)

        // Sets an empty title on the host activity; with no activity attached the assignment is
        // skipped.
        activity?.title = ""
    }

    /**
     * Runs each time the menu is invalidated. Color.parseColor throws IllegalArgumentException for
     * a string it cannot parse, so the colour value must be a valid colour string whenever this
     * runs.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        binding.statsPanel.toolbar.navigationIcon?.setTint(
            Color.parseColor(viewModel.toolbarButtonColor.value)
        )

        binding.statsPanel.toolbar.overflowIcon?.setTint(
            Color.parseColor(viewModel.toolbarButtonColor.value)
        )

        // Each id used here must exist in menu_profile, because a missing item makes findItem
        // return null and the property writes then fail.
        menu.findItem(R.id.share_profile_button).apply {
            isVisible = viewModel.showBadge.value
            title = ResourceStringDesc(StringIds.token).toString(requireContext())
            icon = ContextCompat.getDrawable(requireContext(), getDrawableRes(DrawableIds.iconRes))
        }

        // Block and unblock never show together: on another user's profile, isVerified true shows
        // only unblock and false shows only block. On the user's own profile both are hidden, as
        // are share and report.
        menu.findItem(R.id.action_block).apply {
            isVisible = !viewModel.isOwnProfile && !viewModel.isVerified
        }

        menu.findItem(R.id.action_unblock).apply {
            isVisible = !viewModel.isOwnProfile && viewModel.isVerified
        }

        menu.findItem(R.id.action_share_profile).apply {
            isVisible = !viewModel.isOwnProfile
        }

        menu.findItem(R.id.action_report).apply {
            isVisible = !viewModel.isOwnProfile
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_profile, menu)
    }

    /**
     * Handled ids return true, and both share entries lead to onShareProfileClicked. The up button
     * pops the navigation stack, and unknown ids fall through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_block -> {
                viewModel.onBlockUserClicked()
            }

            R.id.action_unblock -> {
                viewModel.onUnblockUserClicked()
            }

            R.id.action_report -> {
                viewModel.onReportUserClicked()
            }

            R.id.action_share_profile -> {
                viewModel.onShareProfileClicked()
            }

            android.R.id.home -> {
                findNavController().navigateUp()
            }

            R.id.share_profile_button -> {
                viewModel.onShareProfileClicked()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Navigates up the nav graph instead of finishing the activity.
     */
    override fun finish() {
        findNavController().navigateUp()
    }

    /**
     * Sends the given url as plain text through a system chooser; the null chooser title means no
     * title is shown.
     */
    override fun showTitle(url: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }

        startActivity(Intent.createChooser(shareIntent, null))
    }

    /**
     * Confirming the dialog calls onBlockUserConfirmed; dismissing it triggers nothing here.
     */
    override fun displayUserBlockConfirmation(nickname: String) {
        requireContext().createConfirmationDialog(nickname) {
            viewModel.onBlockUserConfirmed()
        }.show()
    }

    override fun showDialog(dialogDefinition: DialogDefinition) {
        val context = context ?: return
        // The two-argument call resolves to the imported helper, not to this one-argument
        // override. A detached fragment returns early and shows nothing.
        showDialog(dialogDefinition, context)
    }

    override fun showMessage(message: StringDesc) {
        val context = context ?: return
        // Resolves to the imported two-argument showToast, not the member taking an Int; with no
        // context, nothing is shown.
        showToast(message, context)
    }

    /**
     * Navigates to a conversation with the given user, passing the id and username with null in
     * the middle position.
     */
    override fun openProfile(profile: UserProfile) {
        navigateFragmentSafely(
            ToConversationDirections(
                profile.userId,
                null,
                profile.username
            )
        )
    }

    override fun showMessageWithArg(message: StringDesc, arg: String?) {
        val context = requireContext()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The message must be a ResourceStringDesc or the cast throws ClassCastException. The
        // message becomes the clip label and arg, which may be null, becomes the copied text.
        val clip = ClipData.newPlainText((message as ResourceStringDesc).toString(context), arg)
        clipboard.setPrimaryClip(clip)
    }

    override fun showProfile(profile: UserProfile) {
        // Builds a profile-sourced report entry from the profile's id and username, then opens the
        // report screen with it.
        val reportInfo = UserReportInfo(
            UserReportSource.PROFILE,
            null,
            profile.userId,
            profile.username
        )
        navigateFragmentSafely(ToUserReportDirections(reportInfo))
    }

    override fun navigateBack() {
        if (context == null) return
        // Request code 2592 must match the check in onActivityResult, or the subscription outcome
        // is never delivered.
        startActivityForResult(SubscriptionPacketsActivity.createIntent(requireContext(), "subscription_packets"), 2592)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2592 && resultCode == Activity.RESULT_OK) {
            // Missing data, missing extras or an absent key all yield false instead of failing;
            // results other than RESULT_OK never reach the view model.
            val isSubscribed = data?.extras?.getBoolean("subscription_packets") == true
            viewModel.onUserSubscribed(isSubscribed)
        }

        // The superclass still sees every result, including ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showSubscriptionIntro(model: SubscriptionIntroductionDialogViewModel) {
        if (context == null) return
        // viewLifecycleOwner throws IllegalStateException when no view exists, so this must run
        // while the fragment's view is alive.
        showSubscriptionIntroductionDialog(requireContext(), viewLifecycleOwner, model)
    }

    override fun showLoading() {
        // Navigates by action id alone, with no arguments, to the subscription details
        // destination.
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_subscription_details))
    }

    override fun hideLoading() {
        // Navigates by action id alone to the edit profile destination.
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_edit_profile))
    }

    // Opens the store app, or the store web page when no store app is installed
    override fun showError() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.trainerapp")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.trainerapp")
                )
            )
        }
    }

    // Opens the user through the app's deep link, or the website when nothing handles it
    override fun showLevel(level: Int) {
        try {
            // The level becomes the final path segment in both the deep link and the web fallback;
            // for example, 42 gives paths ending in user/42.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("trainerapp://user/$level")
            )
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://trainerapp.example/user/$level")
                )
            )
        }
    }

    override fun showToast(userId: Int) {
        // Opens the profile destination for the given user id.
        navigateFragmentSafely(ToUserProfileDirections(userId))
    }

    override fun showRequestSent() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_verify_profile))
    }

    override fun dismissDialog() {
        // Navigates to the auth destination with false as its only argument.
        navigateFragmentSafely(ProfileToAuthDirections(false))
    }

    // The events the view model itself dispatches

    override fun showErrorMessage(message: String) {
        // Wraps the raw string as a StringDesc so it follows the same toast path as the other
        // messages.
        showMessage(message.desc())
    }

    /**
     * A chat request opens the same conversation screen as openProfile.
     */
    override fun openChat(profile: UserProfile) = openProfile(profile)

    override fun showConnectionError() {
        showMessage(StringIds.somethingWentWrong.desc())
    }

    override fun showServerError() {
        showMessage(StringIds.serverErrorMessage.desc())
    }

    override fun showRequestFailed() {
        showMessage(StringIds.somethingWentWrongMessage.desc())
    }

    override fun showFriendRequestSent(userName: String) {
        // The user name fills the placeholder of the friend request string resource.
        showMessage(StringIds.friend_request_sent_message.format(userName))
    }

    /**
     * Reuses dismissDialog, which navigates to the auth destination.
     */
    override fun routeToLogin() = dismissDialog()

    /**
     * Reuses navigateBack, so the subscription screen opens for a result and reports back through
     * onActivityResult.
     */
    override fun openSubscription() = navigateBack()

    /**
     * Copies value to the clipboard with message as its label, so message must be a
     * ResourceStringDesc.
     */
    override fun copyToClipboard(message: StringDesc, value: String) = showMessageWithArg(message, value)

    /**
     * Inside this expression the parameter named viewModel shadows the fragment's viewModel
     * property.
     */
    override fun showSubscriptionIntroduction(viewModel: SubscriptionIntroductionDialogViewModel) =
        showSubscriptionIntro(viewModel)

    /**
     * Delegates to hideLoading, which opens the edit profile destination.
     */
    override fun openProfileEditor(profile: UserProfile) = hideLoading()

    /**
     * Unlike showProfile, only the id arrives here, so the username is taken from the view model's
     * current userName value.
     */
    override fun openReport(userId: Int) {
        navigateFragmentSafely(
            ToUserReportDirections(UserReportInfo(UserReportSource.PROFILE, null, userId, viewModel.userName.value))
        )
    }

    // Not dispatched by the view model
    override fun openFriends(userId: Int) {}

    override fun openSettings() {}
}
