package me.dravomex.ingame

import alert.support.LocaleInfo
import app.core3.ActionHolder
import app.screen.detector.AttackIncomingDetector
import app.screen.detector.BattleStartingParser
import app.screen.detector.FriendshipMessageFinder
import app.screen.detector.GetReadyDetector
import app.screen.detector.MoveUsedDetector
import app.screen.detector.PvpBattlingParser
import app.screen.detector.PvpResultDetector
import app.screen.detector.ScreenDetector
import config.OnboardingConfig
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import recognition.TextRecognizer

object InGameModule {
    /**
     * One manager for the whole process, built on first access; it reads captured frames with [screenDetector].
     */
    val pokemonGoScreenDetectionManager by lazy { PokemonGoScreenDetectionManager(screenDetector) }

    /** Reads a game screen frame on the device: text recognition, then the screen parsers in the user's language. */
    val screenDetector by lazy {
        val locale = LocaleInfo()
        val definitions = MetadataModule.pokemonDefinitions
        ScreenDetector(
            TextRecognizer(), ActionHolder(), MPFirebaseMultiPlatformModule.crashlytics,
            OnboardingConfig(MPFirebaseMultiPlatformModule.remoteConfig),
            PvpBattlingParser(locale, definitions), BattleStartingParser(locale), PvpResultDetector(locale),
            MoveUsedDetector(locale, definitions), AttackIncomingDetector(locale), GetReadyDetector(locale),
            FriendshipMessageFinder(),
        )
    }
}
