package me.dravomex.coupon.selector.floatingwindow

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import me.dravomex.auth.AuthModule
import me.dravomex.coupon.selector.CouponSelectorViewModel
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.ClaimCouponRequest
import me.dravomex.network.model.ClaimCouponResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.raid.autojoin.AutoJoinFloatingWindowFragment
import me.dravomex.raid.autojoin.AutoJoinViewModel
import me.dravomex.raid.autojoin.CouponCellClick
import me.dravomex.view.FloatingWindowService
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
import java.time.Duration

/** The auto-join window's coupon cell opens the coupon selector window, which lists the user's coupons. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CouponSelectorWindowTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After fun stop() = server.stop().also { System.clearProperty("app.backend") }

    private fun idleUntil(done: () -> Boolean) {
        repeat(250) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
    }

    @Test
    fun theCouponCellOpensTheCouponSelectorWindow() {
        val api = NetworkFactory.createTradeService()
        val register = RegisterRequest("misty@c.e", "pw", "misty", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        AuthModule.authManager.saveUserId(api.requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)
        api.requestWithBody(HttpMethod.Post, "coupon/claim", ClaimCouponRequest.serializer(), ClaimCouponResponse.serializer()) {
            ClaimCouponRequest("WELCOME")
        }
        val controller = Robolectric.buildService(FloatingWindowService::class.java, FloatingWindowService.createIntent(context,
            "auto_join_background", AutoJoinFloatingWindowFragment.Args(false), null)).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val service = controller.get()
        val autoJoin = service.fragmentController.currentFragment.value as AutoJoinFloatingWindowFragment
        idleUntil { autoJoin.viewModel.stateLiveData.value == AutoJoinViewModel.State.Filter }
        val bubble = service.collapsedBinding.root
        val time = SystemClock.uptimeMillis()
        bubble.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        bubble.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))

        CouponCellClick(autoJoin.viewModel.additionalCriteriaViewModel).invoke(autoJoin)
        idleUntil { service.fragmentController.currentFragment.value is CouponSelectorFloatingWindowFragment }
        val window = service.fragmentController.currentFragment.value as CouponSelectorFloatingWindowFragment
        val viewModel = window.viewModel as CouponSelectorViewModel
        idleUntil { !viewModel.availableCoupons.value.isNullOrEmpty() && window.recyclerView.childCount > 0 }

        assertEquals("auto_join", server.lastRequestTo("coupon")!!.query["type"])
        assertEquals(1, viewModel.availableCoupons.value!!.size)
        assertTrue(window.recyclerView.isShown)
        assertTrue(window.recyclerView.getChildAt(0).height > 0)
        controller.destroy()
    }
}
