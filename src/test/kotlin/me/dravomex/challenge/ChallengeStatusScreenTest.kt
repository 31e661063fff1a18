/*
 * Drives the challenge status screen and the raid list's challenge banner through ScreenTest's
 * run. The first test navigates straight to ChallengeStatusFragment and reads the titles of its
 * target rows. The second signs up, verifies the profile over the trade service, advances the
 * shadow clock and reads the remote config before the app starts. It then opens the status screen
 * from the banner, claims a code, and checks the coin balance, the claim request's body and the
 * banner's progress after navigating back. idleUntil and banner() are the helpers shared by these
 * steps.
 */
package me.dravomex.challenge

import me.dravomex.screen.ScreenTest
import me.dravomex.screen.draw
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.databinding.ItemChallengeTargetBinding
import me.dravomex.challenge.status.ChallengeStatusFragment
import me.dravomex.network.HttpMethod
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.ChallengeBannerBinding3
import app.databinding.ChallengeStatusBinding3
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.UserCoinResponse
import me.dravomex.network.model.VerifyProfileRequest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The challenge status screen, opened from the launcher activity by its nav action, shows one row per target (phone size). */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ChallengeStatusScreenTest : ScreenTest() {
    @Test
    fun theChallengeStatusShowsTheTargets() {
        signUp("lance")
        run.start()
        run.navigate(R.id.to_challenge_status)
        val screen = run.host.childFragmentManager.primaryNavigationFragment as ChallengeStatusFragment
        val targets = screen.contentBinding.llTargets
        // Each round sleeps 20 ms and idles the main looper only while no row exists; later rounds
        // do nothing. A timeout ends the loop without failing, which leaves the assertion below to
        // report it.
        repeat(1000) { if (targets.childCount == 0) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        // Titles are read from each row's ItemChallengeTargetBinding in child order, so the
        // expected order matters as well as the values.
        assertEquals(listOf("1", "5", "10"), (0 until targets.childCount).map {
            DataBindingUtil.getBinding<ItemChallengeTargetBinding>(targets.getChildAt(it))!!.title.text.toString()
        })
        run.stop()
    }

    /**
     * This is the same bounded polling as above with any condition. It never fails by itself, so
     * every caller asserts afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(1000) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
    }

    /**
     * Depth-first search: the view's own binding wins if it is a ChallengeBannerBinding3. The as?
     * cast turns other bindings into null, so the search goes on into children and returns the
     * first match, or null for the whole subtree.
     */
    private fun View.banner(): ChallengeBannerBinding3? = DataBindingUtil.getBinding<ViewDataBinding>(this) as? ChallengeBannerBinding3
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).banner() } }

    // With the challenge on, the raid list shows its banner; a code claimed on the challenge screen pays the
    // reward and moves the banner's progress on.
    @Test
    fun theRaidListShowsTheChallengeAndAClaimedCodeMovesItOn() {
        val service = NetworkFactory.createTradeService()
        signUp("clair", "1111 2222 3333")
        // The profile is verified before the app starts, with the same card number used at
        // sign-up.
        service.requestWithBody(HttpMethod.Post, "user/verify", VerifyProfileRequest.serializer(), BaseResponse.serializer()) {
            VerifyProfileRequest("clair", "1111 2222 3333", 30, "a", "b", "c", true)
        }
        // the raid list polls unforced, which the poller skips while the clock reads under 180 s (this host's clock starts near 0)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3))
        // and it polls only with the challenge on: the remote config has its values before the app starts
        MPFirebaseMultiPlatformModule.remoteConfig.remoteConfig
        // Drains the main looper before run.start so that work already posted runs first.
        shadowOf(Looper.getMainLooper()).idle()
        run.start()
        val root = run.activity.window.decorView
        idleUntil { root.banner()?.rootLayout?.visibility == View.VISIBLE }
        val banner = root.banner()!!
        assertEquals(View.VISIBLE, banner.rootLayout.visibility)
        assertEquals("CHALLENGE", banner.challengeNameText.text.toString())
        // Before any claim the bar reads 0 of max 1. After the claim below it is expected at 1 of
        // 5.
        assertEquals(0 to 1, banner.progressBar.progress to banner.progressBar.max)

        // The click must leave ChallengeStatusFragment as the primary navigation fragment, since
        // the cast two lines down depends on it.
        banner.rootLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = run.host
        val screen = host.childFragmentManager.primaryNavigationFragment as ChallengeStatusFragment
        val content = screen.contentBinding as ChallengeStatusBinding3
        // Waits until the claim button is both enabled and visible, so that the click below is not
        // made before the button can take it.
        idleUntil { content.btnClaimReward.isEnabled && content.btnClaimReward.visibility == View.VISIBLE }
        content.codeInput.setText("challenge")
        content.btnClaimReward.performClick()
        // Each check sends a fresh GET to iab/items, so this polls the server until the balance
        // reaches 25.
        idleUntil { service.request(HttpMethod.Get, "iab/items", UserCoinResponse.serializer(), null).userCoinAmount == 25 }

        // The last request to user/code_claim must carry exactly the entered code as
        // discount_code.
        assertEquals("{\"discount_code\":\"challenge\"}", server.lastRequestTo("user/code_claim")?.body)
        assertEquals(25, service.request(HttpMethod.Get, "iab/items", UserCoinResponse.serializer(), null).userCoinAmount)
        host.navController.navigateUp()
        // Back on the raid list, this waits for the banner's progress to reach 1 before checking
        // its max.
        idleUntil { root.banner()?.progressBar?.progress == 1 }
        assertEquals(1 to 5, root.banner()!!.progressBar.progress to root.banner()!!.progressBar.max)
        draw(root, "challenge-banner")
        // After drawing, the banner must be shown and laid out with a non-zero height.
        assertEquals(true, root.banner()!!.rootLayout.isShown && root.banner()!!.rootLayout.height > 0)
        run.stop()
    }
}

