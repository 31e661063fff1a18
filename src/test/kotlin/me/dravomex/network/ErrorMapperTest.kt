/*
 * Checks two error mappers. StatefulErrorMapper, given a 500, emits exactly one network-error
 * Resource whose cause is that ServerError. HedgedErrorMapper passes a 429 on as an error but
 * gives no error for a 500.
 */
package me.dravomex.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import app.resource.Resource
import app.store.SharedPreferencesStore
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.single.singleOf
import config.OnboardingConfig
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import network.NetworkRequestManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorMapperTest {
    private val store = SharedPreferencesStore(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", Context.MODE_PRIVATE))
    private val manager = NetworkRequestManager(OnboardingConfig(MPFirebaseRemoteConfig(LogDispatcher(), store)))

    @Test
    fun onlyARateLimitedServerErrorIsRetriedOrPassedOn() {
        val states = mutableListOf<Resource<Any?>>()
        // Collects every emitted state, so single() proves only one was produced.
        StatefulErrorMapper(true, manager, singleOf("ok")).invoke(ServerError(500)).subscribe(onNext = { states += it })
        assertTrue((states.single() as Resource.ResourceNetworkError).cause is ServerError)

        val errors = mutableListOf<Throwable>()
        HedgedErrorMapper().invoke(ServerError(429)).subscribe(onError = { errors += it })
        HedgedErrorMapper().invoke(ServerError(500)).subscribe(onError = { errors += it })
        // Only the 429 reached onError; the 500 added nothing.
        assertEquals(listOf(429), errors.map { (it as ServerError).statusCode })
    }
}
