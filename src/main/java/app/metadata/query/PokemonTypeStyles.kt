/*
 * Holds six parallel lookup tables for 18 types: five icon sets and one list of hex color strings.
 * Every array lists the types in the same alphabetical order, from bug to water. One index
 * therefore picks matching entries across all six arrays. BannerModel is only an import alias for
 * the moko ImageResource type. The class is not a singleton, so each instance builds its own
 * arrays. Array elements stay writable even though the properties are val.
 */
package app.metadata.query

import dev.icerock.moko.resources.ImageResource as BannerModel
import app.icons.DrawableIds

class PokemonTypeStyles {
    /**
     * Index order is the contract shared with the other five arrays. Index 0 is bug, 6 is fire and
     * 17 is water, so typeIconSetA[6] and colorHexes[6] belong to the same type. To add or reorder
     * a type, change every array at the same position, or lookups will pair mismatched icons and
     * colors.
     */
    val typeIconSetA: Array<BannerModel> = arrayOf(
        DrawableIds.bugIconA,
        DrawableIds.darkIconA,
        DrawableIds.dragonIconA,
        DrawableIds.electricIconA,
        DrawableIds.fairyIconA,
        DrawableIds.fightingIconA,
        DrawableIds.fireIconA,
        DrawableIds.flyingIconA,
        DrawableIds.ghostIconA,
        DrawableIds.grassIconA,
        DrawableIds.groundIconA,
        DrawableIds.iceIconA,
        DrawableIds.normalIconA,
        DrawableIds.poisonIconA,
        DrawableIds.psychicIconA,
        DrawableIds.rockIconA,
        DrawableIds.steelIconA,
        DrawableIds.waterIconA
    )

    /**
     * Same 18-entry order as typeIconSetA; only the icon variant differs.
     */
    val typeIconSetB: Array<BannerModel> = arrayOf(
        DrawableIds.bugIconB,
        DrawableIds.darkIconB,
        DrawableIds.dragonIconB,
        DrawableIds.electricIconB,
        DrawableIds.fairyIconB,
        DrawableIds.fightingIconB,
        DrawableIds.fireIconB,
        DrawableIds.flyingIconB,
        DrawableIds.ghostIconB,
        DrawableIds.grassIconB,
        DrawableIds.groundIconB,
        DrawableIds.iceIconB,
        DrawableIds.normalIconB,
        DrawableIds.poisonIconB,
        DrawableIds.psychicIconB,
        DrawableIds.rockIconB,
        DrawableIds.steelIconB,
        DrawableIds.waterIconB
    )

    /**
     * Same 18-entry order as typeIconSetA, with the C icon variant.
     */
    val typeIconSetC: Array<BannerModel> = arrayOf(
        DrawableIds.bugIconC,
        DrawableIds.darkIconC,
        DrawableIds.dragonIconC,
        DrawableIds.electricIconC,
        DrawableIds.fairyIconC,
        DrawableIds.fightingIconC,
        DrawableIds.fireIconC,
        DrawableIds.flyingIconC,
        DrawableIds.ghostIconC,
        DrawableIds.grassIconC,
        DrawableIds.groundIconC,
        DrawableIds.iceIconC,
        DrawableIds.normalIconC,
        DrawableIds.poisonIconC,
        DrawableIds.psychicIconC,
        DrawableIds.rockIconC,
        DrawableIds.steelIconC,
        DrawableIds.waterIconC
    )

    /**
     * Same 18-entry order as typeIconSetA, with the D icon variant.
     */
    val typeIconSetD: Array<BannerModel> = arrayOf(
        DrawableIds.bugIconD,
        DrawableIds.darkIconD,
        DrawableIds.dragonIconD,
        DrawableIds.electricIconD,
        DrawableIds.fairyIconD,
        DrawableIds.fightingIconD,
        DrawableIds.fireIconD,
        DrawableIds.flyingIconD,
        DrawableIds.ghostIconD,
        DrawableIds.grassIconD,
        DrawableIds.groundIconD,
        DrawableIds.iceIconD,
        DrawableIds.normalIconD,
        DrawableIds.poisonIconD,
        DrawableIds.psychicIconD,
        DrawableIds.rockIconD,
        DrawableIds.steelIconD,
        DrawableIds.waterIconD
    )

    /**
     * Same 18-entry order as typeIconSetA, with the E icon variant.
     */
    val typeIconSetE: Array<BannerModel> = arrayOf(
        DrawableIds.bugIconE,
        DrawableIds.darkIconE,
        DrawableIds.dragonIconE,
        DrawableIds.electricIconE,
        DrawableIds.fairyIconE,
        DrawableIds.fightingIconE,
        DrawableIds.fireIconE,
        DrawableIds.flyingIconE,
        DrawableIds.ghostIconE,
        DrawableIds.grassIconE,
        DrawableIds.groundIconE,
        DrawableIds.iceIconE,
        DrawableIds.normalIconE,
        DrawableIds.poisonIconE,
        DrawableIds.psychicIconE,
        DrawableIds.rockIconE,
        DrawableIds.steelIconE,
        DrawableIds.waterIconE
    )

    /**
     * Inferred as Array<String>, with each entry written as "#" plus six hex digits. Entry i is
     * the color for the type at index i in the icon arrays, so the order here must match them
     * exactly.
     */
    val colorHexes = arrayOf(
        "#93BB3A",
        "#595761",
        "#176CC5",
        "#F1D85A",
        "#ED93E4",
        "#D14461",
        "#F9A555",
        "#A2BCEA",
        "#606FBA",
        "#63BC5D",
        "#D87C52",
        "#79D0C1",
        "#A0A29F",
        "#B667CD",
        "#F88684",
        "#C9BB8D",
        "#5995A2",
        "#579EDD"

    )
}
