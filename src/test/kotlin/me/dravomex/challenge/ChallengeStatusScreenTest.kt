package me.dravomex.challenge

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ItemChallengeTargetBinding
import backend.BackendServer
import me.dravomex.auth.AuthModule
import me.dravomex.challenge.status.ChallengeStatusFragment
import me.dravomex.main.MainActivity
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.pokemate.R
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The challenge status screen, opened from the launcher activity by its nav action, shows one row per target. */
@RunWith(RobolectricTestRunner::class)
class ChallengeStatusScreenTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    @Test
    fun theChallengeStatusShowsTheTargets() {
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("lance@c.e", "pw", "lance", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.to_challenge_status)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as ChallengeStatusFragment
        val targets = screen.contentBinding.llTargets
        repeat(300) { if (targets.childCount == 0) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals(listOf("1", "5", "10"), (0 until targets.childCount).map {
            DataBindingUtil.getBinding<ItemChallengeTargetBinding>(targets.getChildAt(it))!!.title.text.toString()
        })
        controller.pause().stop().destroy()
    }
}
