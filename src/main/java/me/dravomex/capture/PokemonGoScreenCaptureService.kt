package me.dravomex.capture

import app.capture.ScreenCaptureService
import android.graphics.Bitmap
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

    /** Each captured frame goes to the detection manager, which reads the game screen it shows. */
    override fun onScreenCaptured(frame: Bitmap) {
        detectionManager.onScreenCaptured(frame)
    }
}
