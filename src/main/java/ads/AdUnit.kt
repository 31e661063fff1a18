/*
 * Gives each ad placement its AdMob ad unit id and an optional hash id. CurrentAdUnit reads
 * AppState.currentApp on every call and forwards to the fixed unit for that app. A unit that does
 * not override hashId returns null.
 */
package ads

import me.dravomex.app.App
import app.core2.AppState

sealed class AdUnit {

    abstract fun adUnitId(): String

    /**
     * QuaternaryAdUnit and FixedAdUnit keep this null.
     */
    open fun hashId(): String? = null

    object CurrentAdUnit : AdUnit() {

        /**
         * The when has no else, so adding an App value stops compilation until it is mapped here
         * and in hashId.
         */
        override fun adUnitId(): String {
            return when (AppState.currentApp) {
                App.PokeZone -> PrimaryAdUnit
                App.PriveZo -> SecondaryAdUnit
                App.PokeRaid -> TertiaryAdUnit
                App.PokeMate -> QuinaryAdUnit
                App.PokeBattle -> SenaryAdUnit
            }.adUnitId()
        }

        /**
         * Must map each app to the same unit as adUnitId so the id and hash id stay paired.
         */
        override fun hashId(): String? {
            return when (AppState.currentApp) {
                App.PokeZone -> PrimaryAdUnit
                App.PriveZo -> SecondaryAdUnit
                App.PokeRaid -> TertiaryAdUnit
                App.PokeMate -> QuinaryAdUnit
                App.PokeBattle -> SenaryAdUnit
            }.hashId()
        }
    }

    object PrimaryAdUnit : AdUnit() {

        override fun adUnitId() = "YOUR_ADMOB_AD_UNIT_ID_PRIMARY"

        override fun hashId() = "YOUR_HASH_ID_PRIMARY"
    }

    object SecondaryAdUnit : AdUnit() {

        override fun adUnitId() = "YOUR_ADMOB_AD_UNIT_ID_SECONDARY"

        override fun hashId() = "YOUR_HASH_ID_SECONDARY"
    }

    object TertiaryAdUnit : AdUnit() {

        override fun adUnitId() = "YOUR_ADMOB_AD_UNIT_ID_TERTIARY"

        override fun hashId() = "YOUR_HASH_ID_TERTIARY"
    }

    object QuaternaryAdUnit : AdUnit() {

        override fun adUnitId() = "YOUR_ADMOB_AD_UNIT_ID_QUATERNARY"
    }

    object QuinaryAdUnit : AdUnit() {

        override fun adUnitId() = "YOUR_ADMOB_AD_UNIT_ID_QUINARY"

        override fun hashId() = "YOUR_HASH_ID_QUINARY"
    }

    object SenaryAdUnit : AdUnit() {

        override fun adUnitId() = "YOUR_ADMOB_AD_UNIT_ID_SENARY"

        override fun hashId() = "YOUR_HASH_ID_SENARY"
    }

    /** The one unit every caller that names it shares, whatever the current app. */
    object FixedAdUnit : AdUnit() {

        override fun adUnitId() = "YOUR_ADMOB_AD_UNIT_ID_FIXED"
    }
}
