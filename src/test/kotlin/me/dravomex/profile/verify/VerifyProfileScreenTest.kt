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
import backend.BackendServer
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
 * two screenshots picked through the chooser (served by a test ContentProvider, as a gallery app would), then the scan.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VerifyProfileScreenTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val run = ScreenRun(server)

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    /** A gallery app's provider: each uri opens the same PNG screenshot. */
    class ScreenshotProvider : ContentProvider() {
        override fun onCreate() = true
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val file = File.createTempFile("screenshot", ".png")
            val bitmap = Bitmap.createBitmap(108, 192, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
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

    @Test
    fun twoPickedScreenshotsStartTheScan() {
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
        pickScreenshot("profile")
        assertEquals(ProfileVerificationViewModel.State.FRIENDSHIP_CODE, state)
        pickScreenshot("friendship_code")
        // Both screenshots taken: the screen scans them, showing its progress text. The scan's QR reader is the
        // real ML Kit engine, whose native library cannot load on this host, so the scan goes no further here.
        assertEquals(ProfileVerificationViewModel.State.SCREENSHOT_SCAN, state)
        run.draw("verify_scanning")
        assertTrue(run.shownTexts().any { it.contains(StringIds.progressStartNewDetectionText.desc().toString(run.activity)) })
        assertEquals(android.view.View.VISIBLE, binding.progressBar.visibility)
    }
}
