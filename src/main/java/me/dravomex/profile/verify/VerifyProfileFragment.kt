/*
 * Runs a two-screenshot profile verification screen. The fragment builds its
 * ProfileVerificationViewModel with scanners and services, and binds itself as the view model's
 * ViewEvents receiver. The view model can then ask it to open an image picker, show a toast or
 * navigate up. Each picked image comes back through onActivityResult, where the view model's state
 * ordinal decides whether it is the first or second screenshot. The second one starts a reactive
 * chain that finds the friendship code, matches trainer names across both images and reads the
 * level. The chain then hands a ProfileVerificationScanner.Result to the view model.
 */
package me.dravomex.profile.verify

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import java.io.IOException

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.subscribe
import com.safedk.android.utils.Logger

import config.OnboardingConfig

import app.core2.AppContextHolder
import app.core2.AppState

import app.databinding.ProfileVerificationFragmentBinding

import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.BitmapProcessor

import extensions.setupToolbarDefault

import app.logging.LogDispatcher

import me.dravomex.auth.AuthModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.friendship.FriendshipModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.profile.ProfileModule
import me.dravomex.scanner.WelsaLixScreenScanner
import me.dravomex.scanner.ProfileScreenScanner
import me.pokemate.R

import reactive.applySchedulers

import recognition.TextRecognizer
import recognition.similarityScore

import app.observable.StringResolver

import app.icons.StringIds

import text.StringDesc
import me.dravomex.extensions.resolve

import app.ui2.PropertyBindingFragment as BaseBindingFragment

class VerifyProfileFragment : BaseBindingFragment<ProfileVerificationViewModel, ProfileVerificationFragmentBinding>(),
    ProfileVerificationViewModel.ViewEvents {

    /**
     * Asks for any image through a system chooser with a localized title; the picked image returns
     * to onActivityResult under REQUEST_SELECT_SCREENSHOT.
     */
    override fun performPrimaryAction() {
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }.let {
            Intent.createChooser(it, StringResolver.resource(StringIds.chooseScreenshotTitle).resolve(requireContext()))
        }
        // Goes through the companion wrapper, which logs the call before starting the chooser.
        startActivityForResultSafe(this, intent, REQUEST_SELECT_SCREENSHOT)
    }

    override fun showMessage(message: StringDesc) {
        // When the fragment is detached, context is null and the message is dropped without a
        // toast.
        val appContext = context ?: return
        Toast.makeText(appContext, message.resolve(appContext), Toast.LENGTH_LONG).show()
    }

    /**
     * Each call builds a new scanner graph, with three separate text helpers from
     * MetadataModule.createTextHelper and two OnboardingConfig wrappers over the same remote
     * config.
     */
    override fun createViewModel(): ProfileVerificationViewModel {
        val recognizeTextProfileScreen = ProfileScreenScanner(TextRecognizer(), BitmapProcessor())
        // The result of this scanner supplies both the friendship code (welsaLix) and a trainer
        // name, which are used later in onActivityResult.
        val welsaLixScreenScanner = WelsaLixScreenScanner(
            barcodeScanner = TextRecognizer(),
            textHelper = MetadataModule.createTextHelper(),
            friendshipManager = FriendshipModule.friendshipManager
        )
        val profileVerificationScanner = ProfileVerificationScanner(
            recognizeTextProfileScreen = recognizeTextProfileScreen,
            welsaLixScreenScanner = welsaLixScreenScanner,
            remoteConfig = OnboardingConfig(MPFirebaseMultiPlatformModule.remoteConfig, 4),
            textHelper = MetadataModule.createTextHelper()
        )

        return ProfileVerificationViewModel(
            profileManager = ProfileModule.profileManager,
            scanner = profileVerificationScanner,
            analytics = ProfileModule.provideProfileAnalytics(),
            remoteConfig = OnboardingConfig(MPFirebaseMultiPlatformModule.remoteConfig, 4),
            crashlytics = MPFirebaseMultiPlatformModule.crashlytics,
            imageUploader = MPFirebaseMultiPlatformModule.storage,
            dateFormatter = AndroidDateFormatter(AppContextHolder.context),
            authManager = AuthModule.authManager,
            textHelper = MetadataModule.createTextHelper(),
            logger = if (AppState.isFirstLaunch) {
                // On first launch, log calls fan out to the Android logger and to a storage-backed
                // dispatcher; on later launches they go to storage only.
                LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.storage))
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.storage)
            }
        )
    }

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_profile_verification

    override val viewModelClass: Class<ProfileVerificationViewModel> = ProfileVerificationViewModel::class.java

    override fun onViewModelReady() {
        // Registers this fragment with the view model's events, so performPrimaryAction,
        // showMessage and finish are called back here.
        viewModel.events.bind(this, this)
    }

    override fun finish() {
        // Shared by the view model's finish event and the toolbar home button; it pops back one
        // destination.
        findNavController().navigateUp()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only the screenshot request is handled here; any other request code goes to the
            // superclass.
            requestCode == REQUEST_SELECT_SCREENSHOT -> {
                when (resultCode) {
                    // Only RESULT_OK is acted on; a cancelled or other result leaves the state and
                    // screenshots unchanged.
                    Activity.RESULT_OK -> {
                        val screenshotUri = data?.data
                        if (screenshotUri == null) {
                            viewModel.onInvalidScreenshotSelected()
                        } else {
                            val screenshot = try {
                                // Decodes the full image from the content resolver; an IOException
                                // is reported as an invalid screenshot, and return leaves
                                // onActivityResult without changing state.
                                MediaStore.Images.Media.getBitmap(requireContext().contentResolver, screenshotUri)
                            } catch (e: IOException) {
                                viewModel.onInvalidScreenshotSelected()
                                return
                            }
                            val model = viewModel
                            // The second state takes the first screenshot, the third one the second screenshot
                            when (model.state.value.ordinal) {
                                // Stores the first image and advances the state, so the next pick
                                // lands in the ordinal-2 branch; in any other state the decoded
                                // bitmap is discarded.
                                1 -> {
                                    model.firstScreenshot = screenshot
                                    model.state.value = ProfileVerificationViewModel.State.FRIENDSHIP_CODE
                                }
                                2 -> {
                                    model.secondScreenshot = screenshot
                                    // Relies on the ordinal-1 branch having run first; if it has
                                    // not, checkNotNull throws IllegalStateException.
                                    val firstScreenshot = checkNotNull(model.firstScreenshot)
                                    model.state.value = ProfileVerificationViewModel.State.SCREENSHOT_SCAN
                                    // The chain below runs on the schedulers set by
                                    // applySchedulers. An error from any scan goes to onScanError,
                                    // and every computed Result goes to onScanResult.
                                    val scanner = model.scanner
                                    // Looks for the friendship code on the second screenshot first; the other
                                    // screenshot is then taken as the profile screen
                                    scanner.welsaLixScreenScanner.scan(screenshot)
                                        .flatMap { result ->
                                            if (result.welsaLix == null) {
                                                // If the second image has no code, the first is
                                                // scanned instead and the second is treated as the
                                                // profile screen. The user can therefore pick the
                                                // two screens in either order, at the cost of one
                                                // extra scan.
                                                scanner.welsaLixScreenScanner.scan(firstScreenshot)
                                                    .map { it to screenshot }
                                            } else {
                                                // The second image held the code, so the first image
                                                // becomes the profile screenshot without another
                                                // scan.
                                                singleOf(result to firstScreenshot)
                                            }
                                        }
                                        .flatMap { (friendshipScreenResult, profileScreenshot) ->
                                            if (!scanner.textHelper.isValidWelsaLix(friendshipScreenResult.welsaLix)) {
                                                // An invalid code, including a null one, ends the
                                                // chain here; the profile screenshot is never
                                                // scanned.
                                                singleOf(
                                                    ProfileVerificationScanner.Result.InvalidWelsaLix(
                                                        friendshipScreenResult.welsaLix
                                                    )
                                                )
                                            } else {
                                                // Reached only after isValidWelsaLix accepted
                                                // the code; a null here would make the cast throw.
                                                val welsaLix = friendshipScreenResult.welsaLix as String
                                                // The profile screenshot supplies the second trainer
                                                // name and the level.
                                                scanner.recognizeTextProfileScreen.scan(profileScreenshot)
                                                    .map { profileScreenResult ->
                                                        val friendshipName = friendshipScreenResult.trainerName
                                                        val profileName = profileScreenResult.trainerName
                                                        // If either name is missing, the result is a
                                                        // mismatch carrying both names, profile name first,
                                                        // even when one of them is null.
                                                        if (friendshipName == null || profileName == null) {
                                                            ProfileVerificationScanner.Result.TrainerNameMismatch(
                                                                profileName,
                                                                friendshipName
                                                            )
                                                        } else if (similarityScore(friendshipName, profileName) <
                                                            scanner.remoteConfig.config.getDouble(
                                                                "profile_verification_trainer_name_similarity_threshold"
                                                            )
                                                        ) {
                                                            // Only scores strictly below the remote threshold
                                                            // fail. With a threshold of 0.85, a score of 0.85
                                                            // passes, while 0.84 gives this mismatch.
                                                            ProfileVerificationScanner.Result.TrainerNameMismatch(
                                                                profileName,
                                                                friendshipName
                                                            )
                                                        } else {
                                                            // Sorting makes the list independent of which screen
                                                            // each name came from. For example, profile "Zed"
                                                            // and friendship "Amy" both yield ["Amy", "Zed"].
                                                            val trainerNames =
                                                                mutableListOf(profileName, friendshipName).sorted()
                                                            val level = profileScreenResult.level
                                                            // The level is checked only after the names match,
                                                            // so a name mismatch is reported ahead of a missing
                                                            // level.
                                                            if (level == null) {
                                                                ProfileVerificationScanner.Result.MissingLevel
                                                            } else {
                                                                ProfileVerificationScanner.Result.Verified(
                                                                    trainerNames,
                                                                    welsaLix,
                                                                    level
                                                                )
                                                            }
                                                        }
                                                    }
                                            }
                                        }
                                        .applySchedulers()
                                        .subscribe(
                                            onError = { model.onScanError(it) },
                                            onSuccess = { model.onScanResult(it) }
                                        )
                                }
                            }
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the toolbar's home item would not be delivered to
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                // Consumes the home press after navigating up, so the superclass never sees it.
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The included toolbar's root view is cast to Toolbar; the layout must use a Toolbar there
        // or the cast throws.
        setupToolbarDefault(binding.toolbar.root as Toolbar)
    }

    companion object {
        /**
         * The same constant both starts the picker and identifies its result in onActivityResult.
         */
        private const val REQUEST_SELECT_SCREENSHOT = 1474

        // Logs the call and skips it when there is no intent to start
        @JvmStatic
        fun startActivityForResultSafe(fragment: Fragment, intent: Intent?, requestCode: Int) {
            // The fixed debug line is written before the null check, so it is logged even when no
            // activity is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            // A null intent returns early, so this call is reached only with a non-null intent.
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
