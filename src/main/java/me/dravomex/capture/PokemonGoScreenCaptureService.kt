package me.dravomex.capture

import app.capture.ScreenCaptureService
import me.dravomex.ingame.InGameModule
import me.dravomex.ingame.PokemonGoScreenDetectionManager

class PokemonGoScreenCaptureService : ScreenCaptureService() {
    lateinit var detectionManager: PokemonGoScreenDetectionManager

    /**
     * Reading detectionManager before onCreate throws UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        super.onCreate()
        detectionManager = InGameModule.pokemonGoScreenDetectionManager
    }
}
