package me.dravomex.reservation.confirmation

import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import alert.support.PackageChecker
import analytics.core.CompositeAnalyticsService
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.icons.StringIds
import app.logging.LogDispatcher
import app.reservation.ReservationSource
import app.reservation.UserReservationsLoader
import app.reservation.nav.ReservationConfirmationFragmentArgs
import app.store.SharedPreferencesStore
import auth.AuthManager
import backend.BackendServer
import config.OnboardingConfig
import cookies.SharedPreferencesCookieStore
import experiment.ExperimentManager
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.extensions.fromResId
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.AndroidNetworkDelegate
import me.dravomex.network.CookieInterceptor
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.RegisterRequest
import me.dravomex.network.model.ReservationSlotItem
import me.dravomex.network.model.ScheduledPokemonItem
import network.NetworkRequestManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.CookieManager
import java.net.CookiePolicy
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ReservationCalendarBinding2
import me.dravomex.auth.AuthModule
import me.dravomex.main.MainActivity
import me.dravomex.network.model.BaseResponse
import me.dravomex.reservation.reservation.UserReservationViewModel
import me.dravomex.reservation.ReservationAnalytics
import me.dravomex.reservation.ReservationModule
import reservation.ui.ToReservationCalendar
import me.dravomex.reservation.schedule.ReservationCalendarFragment
import me.dravomex.reservation.schedule.ReservationCalendarViewModel
import me.pokemate.R
import network.NetworkFactory
import org.robolectric.Robolectric

/**
 * The confirmation screen loads the reservation terms, shows the cost less the chosen coupons, and
 * lets the book button work only once the confirmation box is ticked.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationConfirmationTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SharedPreferencesStore(context.getSharedPreferences("AuthModule", Context.MODE_PRIVATE))
    private val analytics = CompositeAnalyticsService(emptyList())
    private val authManager = AuthManager(store, null, null)
    private val remoteConfig = MPFirebaseRemoteConfig(LogDispatcher(), store)
    private val flags = FeatureFlags(remoteConfig, PackageChecker(context))
    private val service = PriveZoService(AndroidNetworkDelegate(OkHttpClient.Builder().addInterceptor(CookieInterceptor(authManager,
            CookieManager(SharedPreferencesCookieStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE)), CookiePolicy.ACCEPT_ALL))).build()),
        LocaleInfo(), authManager, ExperimentManager(flags, store, analytics), analytics)
    private val requests = NetworkRequestManager(OnboardingConfig(remoteConfig, 3))
    private val viewModels = ViewModelStore()

    @After fun stop() = server.stop().also { System.clearProperty("app.backend"); viewModels.clear() }

    @Test
    fun theTermsLoadAndTheCouponTakesItsAmountOffTheCost() {
        service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("g@u.est", "pw", "guest", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId.let { authManager.saveUserId(it) }
        val slot = ReservationSlotItem(1, 3600, 7200, true, false, 5)
        val args = ReservationConfirmationFragmentArgs(ScheduledPokemonItem(150), slot, arrayOf(Coupon(7, null, 3, Coupon.Type.Reservation)), "calendar")
        val viewModel = ReservationConfirmationViewModel(args, UserReservationsLoader(ReservationSource(service, requests), AndroidDateFormatter(context)),
            MetadataModule.createTextHelper(), flags, authManager, LogDispatcher()).also { viewModels.put("confirmation", it) }
        listOf(viewModel.bookButtonStartText, viewModel.bookButtonEndText, viewModel.couponCellText, viewModel.confirmationButtonEnabled).forEach { it.observe {} }

        viewModel.observableResponse.observe {}
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.contentVisible.value == true) return@repeat
            Thread.sleep(20)
        }
        assertEquals("GET", server.lastRequestTo("reservation/tos")?.method)
        assertEquals(fromResId(2), viewModel.bookButtonStartText.value)
        assertEquals(fromResId(5), viewModel.bookButtonEndText.value)
        assertEquals(StringIds.couponsSelected.format(1), viewModel.couponCellText.value)

        assertEquals(false, viewModel.confirmationButtonEnabled.value)
        viewModel.confirmationNeeded.setValue(true)
        assertEquals(true, viewModel.confirmationButtonEnabled.value)
    }
}
