/*
 * Builds the observable labels, icon and visibility flag for the daily reward view from values
 * fixed at construction. Each field is a MutableObservableData exposed only as read-only
 * ObservableData.
 */
package dailyreward

import dev.icerock.moko.resources.ImageResource as BannerModel
import app.core2.AppState
import app.icons.DrawableIds
import app.icons.StringIds
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.ui.style.toAccentStyle
import me.dravomex.app.App
import me.dravomex.extensions.format
import dev.icerock.moko.resources.desc.StringDesc

class DailyRewardViewModel2(
    coins: Int,
    bonus: Int,
    isGenericIconsEnabled: Boolean,
    isVisible: Boolean,
    shouldUseAltCoinText: Boolean
) {

    /**
     * The flag picks one of two string resources, and the coin count is formatted into it; for
     * example, coins = 50 with shouldUseAltCoinText true formats 50 into coinsAltText.
     */
    @JvmField val coinsLabel: ObservableData<StringDesc> =
        MutableObservableData((if (shouldUseAltCoinText) StringIds.coinsAltText else StringIds.coinsText).format(coins))
    @JvmField val bonusLabel: ObservableData<StringDesc> = MutableObservableData(StringIds.bonusText.format(bonus))

    @JvmField val rewardIcon: ObservableData<BannerModel> =
        if (isGenericIconsEnabled) {
            MutableObservableData(DrawableIds.toAccentStyle())
        } else {
            // Without generic icons, the icon follows AppState.currentApp as read at construction,
            // with one drawable for each App value.
            when (AppState.currentApp) {
                App.PokeRaid -> MutableObservableData(DrawableIds.pokeRaidIcon)
                App.PokeZone -> MutableObservableData(DrawableIds.farmRaidIcon)
                App.PriveZo -> MutableObservableData(DrawableIds.minerRaidIcon)
                App.PokeMate -> MutableObservableData(DrawableIds.defenderRaidIcon)
                App.PokeBattle -> MutableObservableData(DrawableIds.farmWarIcon)
            }
        }

    @JvmField val isVisible: ObservableData<Boolean> = MutableObservableData(isVisible)
}
