package me.dravomex.screen

import backend.BackendServer
import org.junit.After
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

    /** Registers a trainer through the app's own service and keeps the session, as [ScreenRun.signUp]. */
    protected open fun signUp(name: String, code: String? = null): Int = ScreenRun(server).signUp(name, code)
}

/** Test support: a [BackendTest] that runs the app from its launcher activity ([run]). */
abstract class ScreenTest(fresh: Boolean = false) : BackendTest(fresh) {
    protected val run = ScreenRun(server)
}
