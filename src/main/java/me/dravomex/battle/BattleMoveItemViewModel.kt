/*
 * Turns one MoveItem, or null, into the observable fields of a battle move row. bind localises the
 * name for the device country, then picks an icon set and a background colour by testing the move
 * type against the matchup chart given at construction. It also formats the power and maps the
 * item's bar count onto MoveBar, which drives three derived visibility flags. The chart and the
 * style tables stay fixed for the instance, so a view model reused for several items compares each
 * of them against the same matchups.
 */
package me.dravomex.battle

import dev.icerock.moko.resources.ImageResource as BannerModel
import app.core2.AppState
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.extensions.format
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.getLocalizedValue
import app.icons.StringIds
import alert.support.Bindable2 as Bindable
import alert.support.CountryProvider
import app.metadata.query.PokemonTypeStyles
import app.metadata.query.TypeChart

class BattleMoveItemViewModel(
    private val typeCategories: TypeChart.Weakness,
    private val skillTypeHelper: PokemonTypeStyles,
    private val localeUtils: CountryProvider,
) : Bindable<MoveItem?> {
    /**
     * Bar count for the row; the three display flags below derive from it, so OneBar shows only
     * the first bar and ThreeBar shows all three.
     */
    enum class MoveBar {
        OneBar,
        TwoBar,
        ThreeBar,
    }

    val moveIcon: MutableLiveData<BannerModel?> = MutableLiveData(null)
    val moveName: MutableLiveData<String?> = MutableLiveData(null)

    // Default background colour, chosen by the ordinal of the current app variant
    val moveColor: MutableLiveData<String> = MutableLiveData(
        when (AppState.currentApp.ordinal) {
            0 -> "#14141C"

            1, 2 -> "#192038"

            3 -> "#403E47"

            4 -> "#192038"

            else -> throw NoWhenBranchMatchedException()
        }
    )

    val movePower: MutableLiveData<StringDesc?> = MutableLiveData(null)

    /**
     * Private so that only bind sets it; null hides every bar.
     */
    private val moveBar: MutableLiveData<MoveBar?> = MutableLiveData(null)
    val displayMoveBar = moveBar.map { it != null }
    /**
     * For example, TwoBar yields true, true, false across displayMoveBar, displaySecondMoveBar and
     * displayThirdMoveBar.
     */
    val displaySecondMoveBar = moveBar.map { it == MoveBar.TwoBar || it == MoveBar.ThreeBar }
    val displayThirdMoveBar = moveBar.map { it == MoveBar.ThreeBar }

    val moveDescription: MutableLiveData<String?> = MutableLiveData(null)

    /**
     * Name, power, bar and description are overwritten on each call, and become null for a null
     * item.
     */
    override fun bind(item: MoveItem?) {
        moveName.value = item?.name
            ?.getLocalizedValue(localeUtils.getLocalCountryName())

        // Icon and colour are written only when the type is non-null, so a null item or type
        // leaves the previous row's values in place.
        item?.type?.let { moveType ->
            val icon: BannerModel?

            if (moveType in typeCategories.weakTo || moveType in typeCategories.doubleWeakTo) {
                // Weakness is checked first, so a type listed under both weakness and resistance
                // takes set C and this colour.
                icon = skillTypeHelper.typeIconSetC[moveType.id]

                moveIcon.value = icon
                moveColor.value = "#FF0000"
            } else if (moveType in typeCategories.resistantTo
                || moveType in typeCategories.doubleResistantTo
                || moveType in typeCategories.tripleResistantTo
            ) {
                // All three resistance tiers share set D and one colour.
                icon = skillTypeHelper.typeIconSetD[moveType.id]

                moveIcon.value = icon
                moveColor.value = "#2C7AE7"
            } else {
                // Neutral types use set A and go back to the per-app default, so a reused row
                // drops the colour left by an earlier weak or resisted move.
                icon = skillTypeHelper.typeIconSetA[moveType.id]

                moveIcon.value = icon

                // Same mapping as the initial moveColor; an app ordinal above 4 throws here.
                moveColor.value = when (AppState.currentApp.ordinal) {
                    0 -> "#14141C"

                    1, 2 -> "#192038"

                    3 -> "#403E47"

                    4 -> "#192038"

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        // Power goes through toInt before it is formatted into the PWR string; a null power gives
        // null.
        movePower.value = item?.power?.let { power ->
            format(StringIds.manageplayer_PWR, power.toInt())
        }

        // Any bar value outside 1 to 3, including null, hides all bars.
        moveBar.value = when (item?.bar) {
            1 -> MoveBar.OneBar
            2 -> MoveBar.TwoBar
            3 -> MoveBar.ThreeBar
            else -> null
        }
        moveDescription.value = item?.type?.let { moveType -> skillTypeHelper.colorHexes[moveType.id] }
    }
}
