/*
 * Tests the reservation calendar for one scheduled item: its seven days, its slots, choosing a
 * slot, a failed day load and the coupon prompt. The first two tests build
 * ReservationCalendarViewModel by hand on ServiceStackBase's stack through loadedCalendar, which
 * registers a guest and waits for the dates. The third test instead registers through the app's
 * own AuthModule and NetworkFactory, because MainActivity builds its screens from those modules.
 * It then navigates to the calendar and inspects the laid-out views. Each wait goes through await,
 * which drives the main looper while backend answers arrive on other threads.
 */
package me.dravomex.reservation.schedule

import me.dravomex.screen.ServiceStackBase
import me.dravomex.screen.allViews
import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.logging.LogDispatcher
import app.reservation.ReservationSource
import app.reservation.UserReservationsLoader
import config.OnboardingConfig
import me.dravomex.auth.AuthModule
import me.dravomex.main.MainActivity
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.network.model.ScheduledPokemonItem
import me.dravomex.subscription.SubscriptionAnalytics
import me.pokemate.R
import network.NetworkFactory
import reservation.ui.ToReservationCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import subscription.SubscriptionRepository
import subscription.SubscriptionServices
import subscription.SubscriptionTimestamps

/**
 * Native graphics and a fixed phone-sized screen give the views real sizes, so heights, positions
 * and drawing can be checked.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ReservationCalendarTest : ServiceStackBase() {
    private val dates = AndroidDateFormatter(context)

    /**
     * Runs at most 1000 passes of about 20 ms each, so about 20 s in all. Each pass runs the main
     * looper's queued work first, so results posted back from other threads are applied before
     * done is checked.
     */
    private fun await(done: () -> Boolean) = repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        // Because repeat is inline, this return leaves await itself as soon as the condition
        // holds.
        if (done()) return
        Thread.sleep(20)
    }

    /** A signed-in guest's calendar, its schedule loaded as the screen observes it. */
    private fun loadedCalendar(): ReservationCalendarViewModel {
        service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("g@u.est", "pw", "guest", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId.let { authManager.saveUserId(it) }
        // The view model gets the same auth manager the guest's id was saved in, and the same
        // flags and remote config as the service.
        val viewModel = ReservationCalendarViewModel(ScheduledPokemonItem(150, null),
            UserReservationsLoader(ReservationSource(service, requests), dates), dates, MetadataModule.createTextHelper(), flags,
            SubscriptionRepository(SubscriptionServices(service, requests), flags, SubscriptionTimestamps(store), dates, OnboardingConfig(remoteConfig, 3)),
            SubscriptionAnalytics(analytics), LocaleInfo(), authManager, LogDispatcher())
        // Observing the response is what starts the schedule load. The empty observer only keeps
        // it active.
        viewModel.observableResponse.observe {}
        // A non-null dates list means the schedule has arrived.
        await { viewModel.dates.value != null }
        return viewModel
    }

    @Test
    fun aDayWhoseSlotsCannotBeLoadedShowsTheError() {
        val viewModel = loadedCalendar()
        // With the backend stopped, the slot request for the newly chosen day fails, while the
        // already loaded dates stay.
        server.stop()
        // Index 1 is used because the first day is already selected after loading, as the next
        // test asserts.
        viewModel.onDateSelected(viewModel.dates.value!![1])
        await { viewModel.error.value == true }
        // the error screen with its retry, not an empty day
        assertEquals(true, viewModel.error.value)
        // An error hides the content, so the user sees the error screen rather than an empty list
        // of slots.
        assertEquals(false, viewModel.contentVisible.value)
    }

    @Test
    fun anotherDayShowsItsSlotsAndAChosenSlotSetsTheCost() {
        // the schedule is loaded when the screen observes the response; its first day is selected
        val viewModel = loadedCalendar()
        // The loaded schedule offers seven days, and the first of them starts selected.
        assertEquals(7, viewModel.dates.value!!.size)
        assertEquals(viewModel.dates.value!![0], viewModel.selectedDate)

        viewModel.onDateSelected(viewModel.dates.value!![1])
        // Choosing another day loads its slots anew, so the test waits for daySlots before picking
        // one.
        await { viewModel.daySlots.value != null }
        val slot = viewModel.daySlots.value!!.first()
        // Clicking through the item factory's handler is the same path a tap on a slot cell takes.
        viewModel.reservationSlotItemViewModelFactory().onItemClick(slot)
        assertEquals(slot, viewModel.selectedSlot)
        assertEquals(true, viewModel.slotSelected.value)
        // This trainer claimed no coupon, so the coins shown equal the slot's cost as given.
        assertEquals(slot.cost, viewModel.discountAppliedCoins.value)
    }

    @Test
    fun theCalendarScreenShowsTheDaysAndTheFirstDaysSlots() {
        // MainActivity reads the AuthModule manager, so the session is saved there and not in the
        // hand-built authManager.
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("c@a.l", "pw", "cal", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId)
        // the trainer holds a generic coupon, which a booking can take (the coupon selector offers it)
        NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "coupon/claim", me.dravomex.network.model.ClaimCouponRequest.serializer(),
            me.dravomex.network.model.ClaimCouponResponse.serializer()) { me.dravomex.network.model.ClaimCouponRequest("WELCOME") }
        // setup() takes the activity through create, start and resume. The idle that follows lets
        // the queued start-up work run.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // as the scheduled Pokémon list opens it
        host.navController.navigate(ToReservationCalendar(ScheduledPokemonItem(150, null), "popBackToUserReservations"))
        // Idling lets the navigation's fragment transaction commit, so the primary navigation
        // fragment is the calendar.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as ReservationCalendarFragment
        val days = screen.contentBinding.root.findViewById<RecyclerView>(R.id.rvReservationDate)!!
        val slots = screen.contentBinding.root.findViewById<RecyclerView>(R.id.rvReservationSlot)!!
        // Both lists must have attached children before their sizes and positions mean anything.
        // The slots also need adapter items from the backend.
        await { (slots.adapter?.itemCount ?: 0) > 0 && slots.childCount > 0 && days.childCount > 0 }
        // the days and the slots are laid out where the user sees them
        assertTrue(days.height > 0 && slots.height > 0 && days.childCount > 0 && slots.childCount > 0)
        // The slot list begins at or below the bottom of the day list, so the two do not overlap.
        assertTrue(slots.top >= days.bottom)

        assertEquals(7, days.adapter!!.itemCount)
        // The slot list's adapter shows exactly the view model's slots for the selected day.
        assertEquals(screen.viewModel.daySlots.value!!.size, slots.adapter!!.itemCount)
        // its coupon cell asks to pick the coupon, not "coupons unavailable"
        val prompt = app.observable.StringResolver.resource(app.icons.StringIds.selectCouponPrompt).toString(context)
        // Collects the texts of TextViews that are shown and have a height, so hidden or collapsed
        // cells don't count.
        fun shown() = controller.get().window.decorView.allViews().filterIsInstance<android.widget.TextView>().filter { it.isShown && it.height > 0 }.map { it.text.toString() }
        await { prompt in shown() }
        // Saves the drawn window as /tmp/calendar-coupon-cell.png for a look at the coupon cell.
        me.dravomex.screen.draw(controller.get().window.decorView, "calendar-coupon-cell")
        // The failure message lists the shown texts.
        assertTrue(shown().toString(), prompt in shown())
        // Tearing the activity down releases it before the backend stops after the test.
        controller.pause().stop().destroy()
    }
}
