/*
 * Builds ProfileViewModel for misty while ash is the saved user and checks what another trainer
 * sees: name, level and friendship status, a friend request from the add-friend button, and a
 * private profile that stays closed. register saves each new id as the current user, so the later
 * sign-up decides whose view it is, and stop clears every view model before restoring the
 * schedulers.
 */
package me.dravomex.profile.trainer

import me.dravomex.screen.ServiceStackBase
import alert.support.LocaleInfo
import alert.support.PackageChecker
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import app.dialog.BlockRepository
import app.dialog.CaptchaAnalytics
import app.friendship.VivillonPreferences
import app.logging.LogDispatcher
import app.matcher.TradeServiceHolder
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.blockingGet
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import conversation.ConversationServices
import me.dravomex.battle.BattleManager
import me.dravomex.block.BlockManager
import me.dravomex.friendship.FriendshipManager
import me.dravomex.friendship.FriendshipModule
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.FriendshipStatus
import me.dravomex.network.model.RegisterRequest
import me.dravomex.profile.ProfileManager
import messaging.ConversationManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrainerProfileTest : ServiceStackBase() {
    private val profileManager = ProfileManager(authManager, BattleManager(TradeServiceHolder(service, requests)), Triple(authManager, service, requests),
        FriendshipManager(FriendshipRepository(service, requests), VivillonPreferences(store), LocaleInfo(), requests))
    private val blockManager = BlockManager(BlockRepository(service, requests),
        ConversationManager(ConversationServices(service, requests), Triple(service, LogDispatcher(), requests)))
    private val viewModels = ViewModelStore()

    /**
     * Computation and io work runs inline on the calling thread, so requests made by the managers
     * complete without a background thread; main is kept.
     */
    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    /**
     * Clearing the store first runs onCleared on each view model while the inline schedulers are
     * still set.
     */
    @After fun stop() { viewModels.clear(); overrideSchedulers() }

    /**
     * Registers with a fixed password and saves the returned id in authManager, so the last
     * registration made is the signed-in user.
     */
    private fun register(name: String, level: Int): Int {
        val register = RegisterRequest("$name@d.e", "pw", name, level, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        return service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId
            .also { authManager.saveUserId(it) }
    }

    /**
     * Polls up to 100 times with 20 ms sleeps, about 2 s, idling the main looper before each read;
     * null means it timed out.
     */
    private fun <T> await(read: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun anotherTrainersProfileShowsNameAndLevelAndAddFriendSendsARequest() {
        val misty = register("misty", 38)
        register("ash", 30)
        val profile = ProfileViewModel(MetadataModule.createTextHelper(), profileManager, misty, blockManager, CaptchaAnalytics(analytics),
            FriendshipModule.createFriendshipAnalytics(), PackageChecker(context), flags, LocaleInfo(), authManager, LogDispatcher())
            .also { viewModels.put("profile", it) }
        // An empty observer keeps responseState active while the test reads the other values.
        profile.responseState.liveData.observeForever { }

        assertEquals("misty", await { profile.userName.value })
        // levelLabel is rendered with the context, and the expected text carries misty's level of
        // 38.
        assertEquals("Level format 38", profile.levelLabel.value?.toString(context))
        assertEquals(FriendshipStatus.NotFriends, profile.friendshipStatus.value)

        // What the add-friend button calls: the friendship flow reaches the backend, and the
        // reloaded profile shows the sent request.
        profile.onFriendshipStatusButtonClicked()
        // takeIf returns null until the status is RequestSent, so await keeps polling past the
        // NotFriends value already there.
        assertEquals(FriendshipStatus.RequestSent, await { profile.friendshipStatus.value?.takeIf { it == FriendshipStatus.RequestSent } })
    }

    @Test
    fun aPrivateProfileStaysClosedToANonFriend() {
        val misty = register("misty", 38)
        // Runs while misty is still the saved user; blockingGet waits until the privacy change is
        // done, before ash registers.
        profileManager.getRepository(0).updatePrivacySettings(isPrivate = true, messageOnlyByFriends = true).blockingGet()
        register("ash", 30)
        val profile = ProfileViewModel(MetadataModule.createTextHelper(), profileManager, misty, blockManager, CaptchaAnalytics(analytics),
            FriendshipModule.createFriendshipAnalytics(), PackageChecker(context), flags, LocaleInfo(), authManager, LogDispatcher())
            .also { viewModels.put("profile", it) }
        profile.responseState.liveData.observeForever { }

        // takeIf { it } yields null while the flag is false, so await waits for true.
        assertEquals(true, await { profile.isPrivateProfileData.value.takeIf { it } })
        // isMessagingRestricted is expected to follow the messageOnlyByFriends setting made for
        // misty.
        assertEquals(true to true, profile.showSecondaryInfo.value to profile.isMessagingRestricted)
    }
}
