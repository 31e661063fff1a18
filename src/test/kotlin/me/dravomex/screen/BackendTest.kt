package me.dravomex.screen

import backend.BackendServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.rules.TestRule

/**
 * Test support: a test against the backend stand-in, started for each test and named to the app by the `app.backend`
 * property, stopped and unnamed after the test (after the test's own `@After`); with [fresh], [FreshAppStart] runs first.
 */
abstract class BackendTest(fresh: Boolean = false) {
    protected val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }

    @get:Rule val freshStart: TestRule = if (fresh) FreshAppStart() else RuleChain.emptyRuleChain()

    @After fun stopBackend() = server.stop().also { System.clearProperty("app.backend") }

    /**
     * Hedging off, as the app has it past a first launch: with it on (the app's default at a first launch), a call slower
     * than its grace period (a cold JVM, a loaded machine) sends a copy that reaches the stand-in late, after the test's
     * next requests (a path's last request then reads the copy's parameters), or twice (a room created twice). Set among
     * the Remote Config stand-in's fetched values, which the defaults the app sets on its first read don't override.
     */
    @Before fun hedgingOff() = fetchedConfig { it["hedged_request_enabled"] = "false" }

    @After fun hedgingBack() = fetchedConfig { it.remove("hedged_request_enabled") }

    /** Changes the stand-in's fetched values under its own lock (the app reads them on other threads). */
    @Suppress("UNCHECKED_CAST")
    protected fun fetchedConfig(change: (MutableMap<String, String>) -> Unit) {
        val field = { name: String -> FirebaseRemoteConfig::class.java.getDeclaredField(name).apply { isAccessible = true }.get(FirebaseRemoteConfig.getInstance()) }
        synchronized(field("defaults")) { change(field("active") as MutableMap<String, String>) }
    }

    /** Registers a trainer through the app's own service and keeps the session, as [ScreenRun.signUp]. */
    protected open fun signUp(name: String, code: String? = null): Int = ScreenRun(server).signUp(name, code)
}

/** Test support: a [BackendTest] that runs the app from its launcher activity ([run]). */
abstract class ScreenTest(fresh: Boolean = false) : BackendTest(fresh) {
    protected val run = ScreenRun(server)
}
