package me.dravomex.profile.verify

import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc
import app.databinding.ProfileVerificationFragmentBinding
import app.databinding.ProfileVerificationFragmentBindingImpl
import me.dravomex.profile.edit.EditProfileFragment
import me.dravomex.screen.Gallery
import me.dravomex.screen.ScreenTest
import me.dravomex.settings.SettingsFragment
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Verifying the own profile with screenshots, from the edit-profile screen's verify button (opened from Settings): the
 * introduction, then two screenshots the test draws (the profile screen, the friendship code screen with its QR code)
 * picked through the chooser from a gallery app's provider, the scan (the QR reader and text recognition read them),
 * and what follows it: the scanned result sent as verified, the form for a correction sent for review, or the errors.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [FrameworkImageDecoding::class])
class VerifyProfileScreenTest : ScreenTest(fresh = true) {
    private val screen get() = run.screen as VerifyProfileFragment
    private val binding get() = screen.view!!.let { androidx.databinding.DataBindingUtil.getBinding<ProfileVerificationFragmentBinding>(it)!! }
    private val form get() = binding as ProfileVerificationFragmentBindingImpl
    private val state get() = screen.viewModel.state.value

    /** Waits for the scan to end in [expected]; says what it ended in otherwise. */
    private fun awaitState(expected: ProfileVerificationViewModel.State) {
        if (!run.await { state == expected }) fail("$state ${screen.viewModel.scanResult}")
    }

    private fun text(key: dev.icerock.moko.resources.StringResource) = key.desc().toString(run.activity)

    /** Signs up as misty (code 123456789012), opens Settings, its edit-profile row, and the verify button; starts. */
    private fun openVerification() {
        run.signUp("misty", "123456789012")
        run.start()
        run.navigate(R.id.navigation_settings)
        val row = (run.screen as SettingsFragment).contentBinding.fourthRow.root
        assertTrue(run.await { row.isShown && row.height > 0 })
        row.performClick()
        run.idle()
        assertTrue(run.await { run.screen.view?.findViewById<android.view.View>(R.id.verify_button)?.isShown == true })
        run.screen.view!!.findViewById<android.view.View>(R.id.verify_button)!!.performClick()
        run.idle()
        assertEquals(ProfileVerificationViewModel.State.INTRODUCTION, state)
        binding.primaryButton.performClick()
        run.idle()
        assertEquals(ProfileVerificationViewModel.State.PROFILE, state)
    }

    /** Taps the primary button and picks the profile screenshot, then the same for the friendship code screenshot. */
    private fun scan(profile: String, code: String) {
        binding.primaryButton.performClick()
        run.idle()
        TrainerScreenshots.pick(run, profile)
        assertEquals(ProfileVerificationViewModel.State.FRIENDSHIP_CODE, state)
        binding.primaryButton.performClick()
        run.idle()
        TrainerScreenshots.pick(run, code)
    }

    @Test
    fun theScannedScreenshotsVerifyTheProfile() {
        openVerification()
        scan("profile/misty/31", "code/misty/123456789012")
        // Both screenshots taken: the screen scans them, showing its progress text.
        assertEquals(ProfileVerificationViewModel.State.SCREENSHOT_SCAN, state)
        assertTrue(run.shownTexts().any { it.contains(text(StringIds.progressStartNewDetectionText)) })

        // The QR code gives the code, the text above it and the profile screen the name (alike on both), the profile
        // screen the level: the screen shows what it read.
        awaitState(ProfileVerificationViewModel.State.RESULT)
        run.draw("verify_result")
        assertTrue(run.shownTexts().toString(), run.shownTexts().containsAll(listOf("misty", "31", "1234 5678 9012")))

        // Done sends it as verified; the backend takes it and the screen closes with the app's message.
        binding.primaryButton.performClick()
        run.idle()
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() == text(StringIds.verifiedMessage) })
        assertTrue(run.await { run.screen is EditProfileFragment })
        val sent = server.lastRequestTo("user/verify")!!.body
        assertTrue(sent, sent.contains("\"friendship_code\":\"123456789012\"") && sent.contains("\"verified\":true") && sent.contains("\"level\":31"))
        // Back on the edit-profile screen, the profile is verified.
        assertTrue(run.await { run.shownTexts().any { it.contains(text(StringIds.verificationApprovedText)) } })
        run.draw("verify_verified")
    }

    @Test
    fun aNameTheScreenshotsDoNotShowGoesToReview() {
        openVerification()
        // Another trainer's screenshots with misty's code: the result shows their name, which the user corrects.
        scan("profile/brock/40", "code/brock/123456789012")
        awaitState(ProfileVerificationViewModel.State.RESULT)
        assertTrue(run.shownTexts().contains("brock"))
        binding.secondaryButton.performClick()
        run.idle()
        assertEquals(ProfileVerificationViewModel.State.EDIT, state)
        form.usernameInput.setText("misty")
        binding.primaryButton.performClick()
        run.idle()
        // A name the screenshots don't show is sent for manual review: the profile is pending.
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() == text(StringIds.unverifiedMessage) })
        assertTrue(run.await { run.screen is EditProfileFragment })
        val sent = server.lastRequestTo("user/verify")!!.body
        assertTrue(sent, sent.contains("\"friendship_code\":\"123456789012\"") && sent.contains("\"verified\":false"))
        assertTrue(run.await { run.shownTexts().any { it.contains(text(StringIds.verificationPendingText)) } })
    }

    @Test
    fun screenshotsWithoutTheProfilesCodeAreRefused() {
        openVerification()
        // No code on either screenshot: the scan answers an invalid code and the screen starts over on "try again".
        scan("profile", "friendship_code")
        awaitState(ProfileVerificationViewModel.State.SCREENSHOT_SCAN_ERROR)
        assertTrue(run.shownTexts().contains(text(StringIds.welsaLixErrorMessage)))
        assertEquals(android.view.View.GONE, binding.secondaryButton.visibility)
        binding.primaryButton.performClick()
        run.idle()
        assertEquals(ProfileVerificationViewModel.State.INTRODUCTION, state)

        // A code that is not the profile's: the server refuses it and the screen closes with its message.
        binding.primaryButton.performClick()
        run.idle()
        scan("profile/misty/31", "code/misty/999988887777")
        awaitState(ProfileVerificationViewModel.State.RESULT)
        binding.primaryButton.performClick()
        run.idle()
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() == "profile data does not match" })
        assertTrue(run.await { run.screen !is VerifyProfileFragment })
    }

    @Test
    fun aScreenshotTheGalleryCannotOpenIsReportedAsInvalid() {
        openVerification()
        binding.primaryButton.performClick()
        run.idle()
        // The picked image is gone from the gallery by the time the app reads it: the user is told the screenshot is
        // invalid and is asked for the profile screenshot again.
        Gallery.pick(run, Gallery.screenshot(90, 160).also { java.io.File(it.path!!).delete() })
        val invalid = run.activity.getString(R.string.invalidScreenshotMessage, run.activity.getString(R.string.invalidScreenshotArgument))
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() == invalid })
        assertEquals(ProfileVerificationViewModel.State.PROFILE, state)
    }
}
