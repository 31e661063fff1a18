package me.dravomex.elite

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import me.dravomex.auth.AuthModule
import me.dravomex.design.PrimaryButton
import me.dravomex.elite.info.TorbeTecFragment
import me.dravomex.main.MainActivity
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.pokemate.R
import network.NetworkFactory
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

/** The gym info screen (TorbeTecFragment, to_gym_info): the gym's header with its join button, then its members. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class GymInfoScreenTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun signUp(name: String) = AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post,
        "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
        RegisterRequest("$name@d.e", "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
    }.session!!.userId)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun theGymInfoShowsItsHeaderJoinButtonAndMembers() {
        signUp("misty")
        val gym = CreateGymCall(EliteRaidModule.provideEliteRaidManager().repository, "https://gyms.example/g/1", "Fountain Gym", "by the park")().gymId!!
        signUp("ash")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.to_gym_info, bundleOf("gymId" to gym))
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is TorbeTecFragment }
        val screen = navHost.childFragmentManager.primaryNavigationFragment as TorbeTecFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        idleUntil { "misty" in texts(list) }

        assertTrue(list.height > 0)
        assertTrue("Fountain Gym" in texts(list))
        assertTrue("misty" in texts(list))
        val join = find(list, PrimaryButton::class.java)!!
        assertTrue(join.isShown && join.height > 0)
        controller.pause().stop().destroy()
    }
}
