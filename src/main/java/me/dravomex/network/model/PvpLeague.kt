/*
 * Lists the PvP leagues and cups; SerialName binds each one to the snake_case string that stands
 * for it in serialized data, in place of its Kotlin name.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PvpLeague {
    /**
     * Renaming a constant leaves the serialized form unchanged, while editing a SerialName string
     * changes which incoming text decodes to that constant.
     */
    @SerialName("great_league")
    GreatLeague,

    @SerialName("great_league_remix")
    GreatLeagueRemix,

    @SerialName("ultra_league")
    UltraLeague,

    @SerialName("ultra_league_remix")
    UltraLeagueRemix,

    @SerialName("ultra_league_premier_classic")
    UltraLeaguePremierClassic,

    @SerialName("master_league")
    MasterLeague,

    @SerialName("master_league_classic")
    MasterLeagueClassic,

    @SerialName("master_league_premier_classic")
    MasterLeaguePremierClassic,

    @SerialName("little_cup")
    LittleCup,

    @SerialName("little_jungle_cup")
    LittleJungleCup,

    @SerialName("special_cup")
    SpecialCup,

    @SerialName("halloween_cup")
    HalloweenCup,

    @SerialName("kanto_cup")
    KantoCup,

    @SerialName("retro_cup")
    RetroCup,

    @SerialName("element_cup")
    ElementCup
}
