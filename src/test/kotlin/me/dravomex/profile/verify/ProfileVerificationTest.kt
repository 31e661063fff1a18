/*
 * Drives ProfileVerificationViewModel directly with the name, level and code to send, after ash
 * signs up, and checks the order of the messages and finish events it emits and the own profile
 * afterwards. signUpAndVerify binds the events to a resumed lifecycle owner that records them into
 * messages, and settle runs the main looper until they arrive. One case goes to manual review and
 * reloads the profile; the other is refused and leaves it unloaded.
 */
package me.dravomex.profile.verify

import me.dravomex.screen.ServiceStackBase
import alert.support.AndroidDateFormatter
import alert.support.BitmapProcessor
import alert.support.LocaleInfo
import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import app.friendship.VivillonPreferences
import app.icons.StringIds
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.matcher.TradeServiceHolder
import app.resource.Resource
import app.storage.ImageUploader
import app.welsalix.WelsaLixScreenPresenter
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import config.OnboardingConfig
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.battle.BattleManager
import me.dravomex.friendship.FriendshipManager
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.network.model.UserProfileResponse
import me.dravomex.profile.ProfileAnalytics
import me.dravomex.profile.ProfileManager
import me.dravomex.scanner.WelsaLixScreenScanner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import recognition.TextRecognizer
import trainer.TrainerLookup

@RunWith(RobolectricTestRunner::class)
class ProfileVerificationTest : ServiceStackBase() {
    /**
     * One friendship manager serves both the profile manager and the screen scanner.
     */
    private val friendshipManager = FriendshipManager(FriendshipRepository(service, requests), VivillonPreferences(store), LocaleInfo(), requests)
    private val profileManager = ProfileManager(authManager, BattleManager(TradeServiceHolder(service, requests)), Triple(authManager, service, requests), friendshipManager)
    private val viewModels = ViewModelStore()

    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    @After fun stop() { viewModels.clear(); overrideSchedulers() }

    /** Signs up as ash (level 30, code 123456789012) and opens the verification view model with both screenshots taken. */
    private fun signUpAndVerify(): ProfileVerificationViewModel {
        val session = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("ash@kanto.example", "pw", "ash", 30, "123456789012", 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!
        // Setting the session's user id makes ash the user whose own profile is checked
        // afterwards.
        authManager.setUserId(session.userId)
        val textHelper = MetadataModule.createTextHelper()
        val viewModel = ProfileVerificationViewModel(profileManager,
            WelsaLixScreenPresenter(TrainerLookup(TextRecognizer(), BitmapProcessor()), WelsaLixScreenScanner(TextRecognizer(), textHelper, friendshipManager),
                OnboardingConfig(remoteConfig, 4), textHelper),
            ProfileAnalytics(analytics), OnboardingConfig(remoteConfig, 4), ImageUploader(LogDispatcher()), ErrorReporter(),
            AndroidDateFormatter(context), authManager, textHelper, LogDispatcher()).also { viewModels.put("verification", it) }
        // 4 x 4 blank bitmaps fill both screenshot slots; the values checked come from
        // verifyProfile's arguments.
        viewModel.profileScreenshot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        viewModel.welsaLixScreenshot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // A bare lifecycle owner moved to RESUMED gives the event binding an active owner from the
        // start.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        viewModel.events.bind(owner, object : ProfileVerificationViewModel.ViewEvents {
            override fun performPrimaryAction() {}
            // Messages are recorded as resolved text and finish as the word finish, so one list
            // shows the order of both kinds.
            override fun showMessage(message: StringDesc) { messages += message.toString(context) }
            override fun finish() { messages += "finish" }
        })
        return viewModel
    }

    private val messages = mutableListOf<String>()

    /**
     * Idles the main looper 100 times, sleeping 20 ms after a pass only while no message has
     * arrived; once one is in, the remaining passes run without sleeping to drain what follows.
     */
    private fun settle() = repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (messages.isEmpty()) Thread.sleep(20) }

    private fun ownProfile() = profileManager.getRepository(0).profileState.value

    @Test
    fun theStatedProfileIsSentForVerificationAndTheProfileReloads() {
        val viewModel = signUpAndVerify()
        // Level 31 differs from the registered 30, and the last argument is false here.
        viewModel.verifyProfile("ash", 31, "123456789012", false)
        // The state is already set when verifyProfile returns, before any looper work.
        assertEquals(ProfileVerificationViewModel.State.PREPARING_MANUAL_VERIFICATION, viewModel.state.value)
        settle()

        // The cast fails unless the reload loaded the profile; level 31 shows the stated level
        // reached the server.
        val user = (ownProfile() as Resource.ResourceLoaded<UserProfileResponse>).value.user!!
        assertEquals("ash" to 31, user.username to user.level)
        assertEquals(listOf(StringIds.unverifiedMessage.desc().toString(context), "finish"), messages)
    }

    @Test
    fun aRefusedVerificationShowsTheServersMessageAndKeepsTheProfile() {
        val viewModel = signUpAndVerify()
        // A name other than the signed-up ash, with the last argument true.
        viewModel.verifyProfile("misty", 31, "123456789012", true)
        settle()

        // Here finish comes first and the server's refusal text second, the reverse of the
        // accepted case.
        assertEquals(listOf("finish", "profile data does not match"), messages)
        // The own profile was never loaded, so it stays empty after the refusal.
        assertEquals(Resource.ResourceEmpty, ownProfile())
    }
}
