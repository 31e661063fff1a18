package me.dravomex.profile.verify

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc
import app.databinding.ProfileVerificationFragmentBinding
import app.databinding.ProfileVerificationFragmentBindingImpl
import backend.BackendServer
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import me.dravomex.screen.ScreenRun
import me.pokemate.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Verifying the own profile with screenshots, from the edit-profile screen's verify button: the introduction, then
 * two screenshots picked through the chooser (served by a test ContentProvider, as a gallery app would), the scan, and
 * what follows it: the scan's errors.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [FrameworkImageDecoding::class])
class VerifyProfileScreenTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val run = ScreenRun(server)

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    /**
     * A gallery app's provider of phone-sized screenshots: `qr/<text>.png` shows a QR code of the text in the middle,
     * any other uri a plain screen.
     */
    class ScreenshotProvider : ContentProvider() {
        override fun onCreate() = true
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val file = File.createTempFile("screenshot", ".png")
            val bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            if (uri.pathSegments.first() == "qr") {
                val code = QRCodeWriter().encode(uri.lastPathSegment!!.removeSuffix(".png"), BarcodeFormat.QR_CODE, 160, 160)
                for (x in 0 until code.width) for (y in 0 until code.height) if (code[x, y]) bitmap.setPixel(100 + x, 300 + y, Color.BLACK)
            }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private val screen get() = run.screen as VerifyProfileFragment
    private val binding get() = screen.view!!.let { androidx.databinding.DataBindingUtil.getBinding<ProfileVerificationFragmentBinding>(it)!! }
    private val state get() = screen.viewModel.state.value

    private fun text(key: dev.icerock.moko.resources.StringResource) = key.desc().toString(run.activity)

    /** Taps the primary button, then answers the chooser with the provider's screenshot. */
    private fun pickScreenshot(name: String) {
        binding.primaryButton.performClick()
        run.idle()
        val chooser = shadowOf(run.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        shadowOf(run.activity).receiveResult(chooser.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://test.screenshots/$name.png")))
        run.idle()
    }


    /** Signs up, opens the verification screen from the edit-profile screen's verify button, and starts. */
    private fun openVerification() {
        Robolectric.buildContentProvider(ScreenshotProvider::class.java).create("test.screenshots")
        run.signUp("misty", "123456789012")
        run.start()
        run.navigate(R.id.to_edit_profile)
        assertTrue(run.await { run.screen.view?.findViewById<android.view.View>(R.id.verify_button) != null })
        run.screen.view!!.findViewById<android.view.View>(R.id.verify_button)!!.performClick()
        run.idle()
        assertTrue(run.screen is VerifyProfileFragment)
        assertEquals(ProfileVerificationViewModel.State.INTRODUCTION, state)
        binding.primaryButton.performClick()
        run.idle()
        assertEquals(ProfileVerificationViewModel.State.PROFILE, state)
    }

    @Test
    fun aProfileScreenshotWithoutTheTrainerNameIsRefused() {
        openVerification()
        pickScreenshot("profile")
        assertEquals(ProfileVerificationViewModel.State.FRIENDSHIP_CODE, state)
        pickScreenshot("qr/123456789012")
        // Both screenshots taken: the screen scans them, showing its progress text.
        assertEquals(ProfileVerificationViewModel.State.SCREENSHOT_SCAN, state)
        assertTrue(run.shownTexts().any { it.contains(text(StringIds.progressStartNewDetectionText)) })
        assertEquals(android.view.View.VISIBLE, binding.progressBar.visibility)

        // The QR code is read; text recognition finds no trainer name on the plain profile screenshot, so the scan
        // answers that field's error: no manual verification (offered only when the scan throws), only "try again".
        assertTrue(run.await { state == ProfileVerificationViewModel.State.SCREENSHOT_SCAN_ERROR })
        run.draw("verify_scan_error")
        assertTrue(run.shownTexts().contains(text(StringIds.trainerNameErrorMessage)))
        assertEquals(android.view.View.GONE, binding.secondaryButton.visibility)
        binding.primaryButton.performClick()
        run.idle()
        assertEquals(ProfileVerificationViewModel.State.INTRODUCTION, state)
        assertEquals(null, server.lastRequestTo("user/verify"))
    }

    @Test
    fun screenshotsWithoutTheProfilesCodeAreRefused() {
        openVerification()
        // No code on either screenshot: the scan answers an invalid code and the screen starts over on "try again".
        pickScreenshot("profile")
        pickScreenshot("friendship_code")
        assertTrue(run.await { state == ProfileVerificationViewModel.State.SCREENSHOT_SCAN_ERROR })
        assertTrue(run.shownTexts().contains(text(StringIds.welsaLixErrorMessage)))
        assertEquals(android.view.View.GONE, binding.secondaryButton.visibility)
        binding.primaryButton.performClick()
        run.idle()
        assertEquals(ProfileVerificationViewModel.State.INTRODUCTION, state)
    }
}
