/*
 * Drives the promoted users view model directly, with no activity or fragment, over the service
 * stack of ServiceStackBase. Reaktive schedulers are overridden around each test so io work runs
 * on the trampoline and computation work inline, and the main looper is idled after each action so
 * answers reach the live data. A proxy records the event methods the view model calls, and a
 * header binding inflated by hand shows how userInList swaps the introduction card for the in-list
 * container.
 */
package me.dravomex.friendship.promotion

import me.dravomex.screen.ServiceStackBase
import alert.support.LocaleInfo
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.databinding.PromotedUsersBinding3
import app.friendship.VivillonPreferences
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import me.dravomex.coupon.CouponAnalytics
import me.dravomex.friendship.FriendshipManager
import me.dravomex.friendship.FriendshipModule
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import me.dravomex.raid.active.announcement.AnnouncementConfig
import me.dravomex.metadata.MetadataModule
import me.pokemate.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PromotedUsersViewModelTest : ServiceStackBase() {
    /**
     * The manager shares the base's service, requests and store, so promotion calls go out through
     * the same service the test registers on.
     */
    private val manager = FriendshipManager(FriendshipRepository(service, requests), VivillonPreferences(store), LocaleInfo(), requests)

    /** Runs work inline; timed work (the promotion countdown) never comes due, as no time passes here. */
    private val inline = object : Scheduler {
        override fun newExecutor() = object : Scheduler.Executor {
            // Never disposed, and dispose and cancel do nothing, so the executor keeps taking work
            // for the whole test.
            override val isDisposed = false
            override fun dispose() {}
            override fun cancel() {}
            // submit(0, task) runs the task at once on the calling thread; submit(500, task) drops
            // it, and submitRepeating below drops every task.
            override fun submit(delayMillis: Long, task: () -> Unit) { if (delayMillis <= 0) task() }
            override fun submitRepeating(startDelayMillis: Long, periodMillis: Long, task: () -> Unit) {}
        }
        override fun destroy() {}
    }

    /**
     * Reads the current main scheduler once and hands that same instance back as main, so only
     * computation and io change.
     */
    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { inline }, io = { trampolineScheduler }) }

    /**
     * With no arguments the overrides return to Reaktive's defaults, so later tests in the same
     * run do not inherit the inline scheduler.
     */
    @After fun stop() = overrideSchedulers()

    @Test
    fun aCoinPromotionWithoutCoinsWarnsAndARewardedOneListsTheUser() {
        service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("ash@kanto.example", "pw", "ash", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }
        val screen = PromotedUsersViewModel(manager, ErrorReporter(), FriendshipModule.createFriendshipAnalytics(), VivillonPreferences(store),
            MetadataModule.createTextHelper(), LocaleInfo(), flags, authManager, LogDispatcher(), CouponAnalytics(analytics), analytics,
            AnnouncementConfig(remoteConfig, ErrorReporter()), store)
        val calls = mutableListOf<String>()
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED } }
        // Every event method called on the proxy appends its name to calls and returns null, so
        // the list keeps the events in the order they came.
        screen.eventsDispatcher.bind(owner, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PromotedUsersViewModel.PromotedUsersEvents::class.java)) { _, m, _ ->
            calls += m.name; null } as PromotedUsersViewModel.PromotedUsersEvents)
        screen.responseState.liveData.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), screen.promotedUsers.value)
        // Inflated under AppTheme so theme attributes in the layout resolve; the binding is built
        // over that view rather than through DataBindingUtil.
        val header = PromotedUsersBinding3(null, LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
            .inflate(R.layout.view_promoted_users_header, null))
        header.lifecycleOwner = owner
        header.setVariable(BR.viewModel, screen)
        header.executePendingBindings()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(header.introductionCard.visibility, header.userInListContainer.visibility))

        // Ash has earned no coins, so the coin promotion ends in one showWarning call and leaves
        // userInList false.
        screen.promoteUser(PromotionType.COIN)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("showWarning"), calls)
        assertEquals(false, screen.userInList.value)

        screen.promoteUser(PromotionType.REWARD)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("showWarning", "showMessage"), calls)
        assertEquals(listOf("ash"), screen.promotedUsers.value!!.map { it.trainerName })
        assertEquals(true, screen.userInList.value)
        // Bindings are applied again so the header reflects the new userInList before the check.
        header.executePendingBindings()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(header.introductionCard.visibility, header.userInListContainer.visibility))
    }
}
