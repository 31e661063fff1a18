/*
 * Defines the closed set of clan logos as singleton objects, each bundling label, description and
 * image resources with a string key. findByKey maps a stored key back to its logo object and falls
 * back to the gym logo for null or unknown keys, so it never returns null. all gives the full set
 * in a fixed order for iteration.
 */
package me.dravomex.clan

import app.icons.DrawableIds
import dev.icerock.moko.resources.ImageResource as BannerModel

/**
 * key is the only value findByKey compares, so keys must stay distinct; with a duplicate, the logo
 * listed first in all would always win.
 */
sealed class ClanLogo(
    val labelRes: BannerModel,
    val descriptionRes: BannerModel,
    val imageRes: BannerModel,
    val key: String,
) {
    object GymLogo :
        ClanLogo(
            labelRes = DrawableIds.gymLabel,
            descriptionRes = DrawableIds.gymDescription,
            imageRes = DrawableIds.gymImage,
            key = "gym"
        )

    object ThreeStarLogo :
        ClanLogo(
            labelRes = DrawableIds.threeStarLabel,
            descriptionRes = DrawableIds.threeStarDescription,
            imageRes = DrawableIds.threeStarImage,
            key = "3_star"
        )

    object PinLogo :
        ClanLogo(
            labelRes = DrawableIds.pinLabel,
            descriptionRes = DrawableIds.pinDescription,
            imageRes = DrawableIds.pinImage,
            key = "pin"
        )

    object CrownLogo :
        ClanLogo(
            labelRes = DrawableIds.crownLabel,
            descriptionRes = DrawableIds.crownDescription,
            imageRes = DrawableIds.crownImage,
            key = "crown"
        )

    object EggLogo :
        ClanLogo(
            labelRes = DrawableIds.eggLabel,
            descriptionRes = DrawableIds.eggDescription,
            imageRes = DrawableIds.eggImage,
            key = "egg"
        )

    object GotchaLogo :
        ClanLogo(
            labelRes = DrawableIds.gotchaLabel,
            descriptionRes = DrawableIds.gotchaDescription,
            imageRes = DrawableIds.gotchaImage,
            key = "gotcha"
        )

    object MonsterLogo :
        ClanLogo(
            labelRes = DrawableIds.monsterLabel,
            descriptionRes = DrawableIds.monsterDescription,
            imageRes = DrawableIds.monsterImage,
            key = "monster"
        )

    object PunchLogo :
        ClanLogo(
            labelRes = DrawableIds.punchLabel,
            descriptionRes = DrawableIds.punchDescription,
            imageRes = DrawableIds.punchImage,
            key = "punch"
        )

    object StarLogo :
        ClanLogo(
            labelRes = DrawableIds.starLabel,
            descriptionRes = DrawableIds.starDescription,
            imageRes = DrawableIds.starImage,
            key = "star"
        )

    object ThreeBallLogo :
        ClanLogo(
            labelRes = DrawableIds.threeBallLabel,
            descriptionRes = DrawableIds.threeBallDescription,
            imageRes = DrawableIds.threeBallImage,
            key = "3_ball"
        )

    companion object {
        // The order in this array is the order seen by anything iterating all, and it decides
        // which logo matches first in findByKey.
        val all: Array<ClanLogo> by lazy {
            arrayOf(
                GymLogo,
                ThreeStarLogo,
                PinLogo,
                CrownLogo,
                EggLogo,
                GotchaLogo,
                MonsterLogo,
                PunchLogo,
                StarLogo,
                ThreeBallLogo,
            )
        }

        @JvmStatic
        val default: GymLogo by lazy {
            GymLogo
        }

        // A nullable constant that is always null, available where a ClanLogo? meaning no logo is
        // wanted.
        val none: ClanLogo? = null

        @JvmStatic
        fun findByKey(key: String?): ClanLogo = all.firstOrNull { logo -> logo.key == key } ?: default
    }
}
