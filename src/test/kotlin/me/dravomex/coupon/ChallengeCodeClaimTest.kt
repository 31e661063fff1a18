/*
 * Builds the challenge status view model from real pollers and services, binds it to its inflated
 * content layout, and presses the claim button as a user would. Before each test, Reaktive's
 * computation and io schedulers are swapped for the trampoline so the view model's chains run on
 * the calling thread; they are restored afterwards. A reflective proxy records view event names,
 * so the test can assert which dialog was requested.
 */
package me.dravomex.coupon

import me.dravomex.screen.ServiceStackBase
import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import app.challenge.ChallengeDependencies
import app.challenge.ChallengeStatusPoller
import app.databinding.ChallengeStatusBinding3
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import config.OnboardingConfig
import me.dravomex.challenge.ChallengeAnalytics
import me.dravomex.challenge.claim.ChallengeStatusViewModel
import me.pokemate.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

// The challenge screen's claim button (its binding's inlined redeem chain) against the backend stand-in.
@RunWith(RobolectricTestRunner::class)
class ChallengeCodeClaimTest : ServiceStackBase() {
    /**
     * Holds the view model so that clearing the store after the test calls its onCleared.
     */
    private val viewModels = ViewModelStore()

    /**
     * trampolineScheduler runs scheduled work on the current thread; overrideSchedulers() with no
     * arguments, in stop, puts the defaults back.
     */
    @Before fun runInline() = overrideSchedulers(computation = { trampolineScheduler }, io = { trampolineScheduler })

    @After fun stop() { viewModels.clear(); overrideSchedulers() }

    @Test
    fun aBlankCodeIsRefusedAndATrimmedCodeIsRedeemed() {
        signUp("ash")
        val clock = AndroidDateFormatter(context)
        val viewModel = ChallengeStatusViewModel(ChallengeStatusPoller(ChallengeDependencies(service, requests), clock), ChallengeAnalytics(analytics),
            LocaleInfo(), clock, ErrorReporter(), OnboardingConfig(remoteConfig), authManager, LogDispatcher()).also { viewModels.put("challenge", it) }
        val shown = mutableListOf<String>()
        // Kept resumed so the events dispatcher delivers events to the bound listener.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        // Every ViewEvents call appends its method name to shown and returns null.
        viewModel.events.bind(owner, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChallengeStatusViewModel.ViewEvents::class.java))
            { _, method, _ -> shown += method.name; null } as ChallengeStatusViewModel.ViewEvents)
        val content = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.fragment_challenge_status_content, null)
        val binding = ChallengeStatusBinding3(null, content)
        binding.setVariable(BR.viewModel, viewModel)
        // Running the pending bindings now wires the claim button's click to this view model
        // before any click.
        binding.executePendingBindings()

        // a blank code shows the error under the field and sends nothing
        binding.codeInput.setText("   ")
        binding.btnClaimReward.performClick()
        assertNotNull(viewModel.errorMessage.value)
        // A blank code leaves the server with no recorded request to the claim path.
        assertNull(server.lastRequestTo("user/code_claim"))

        // the code goes out trimmed; the stand-in's new trainer is unverified, so the verification dialog follows
        binding.codeInput.setText(" challenge ")
        binding.btnClaimReward.performClick()
        // Idles and sleeps until the first event arrives, for at most 500 rounds; once shown is
        // non-empty the remaining rounds do nothing.
        repeat(500) { if (shown.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals("{\"discount_code\":\"challenge\"}", server.lastRequestTo("user/code_claim")?.body)
        assertEquals(listOf("showDialog"), shown)
    }
}
