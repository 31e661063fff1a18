package me.dravomex.capture

import me.dravomex.ingame.InGameModule
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The capture service feeds the app-wide screen detection manager and is started, not bound. */
@RunWith(RobolectricTestRunner::class)
class ScreenCaptureServiceTest {
    @Test
    fun createdServiceUsesTheSharedDetectionManager() {
        val service = Robolectric.buildService(PokemonGoScreenCaptureService::class.java).create().get()

        assertSame(InGameModule.pokemonGoScreenDetectionManager, service.detectionManager)
        assertNull(service.onBind(null))
    }
}
