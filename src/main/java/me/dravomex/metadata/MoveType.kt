/*
 * Lists 18 move types, each with an integer id. SerialName maps each type to a lowercase JSON
 * string. The ids run 0 to 17 in declaration order, so they match ordinal only while that order is
 * kept.
 */
package me.dravomex.metadata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MoveType(val id: Int) {
    @SerialName("bug")
    Bug (0),
    @SerialName("dark")
    Dark (1),
    @SerialName("dragon")
    Dragon (2),
    @SerialName("electric")
    Electric (3),
    @SerialName("fairy")
    Fairy (4),
    @SerialName("fighting")
    Fighting (5),
    @SerialName("fire")
    Fire (6),
    @SerialName("flying")
    Flying (7),
    @SerialName("ghost")
    Ghost (8),
    @SerialName("grass")
    Grass (9),
    @SerialName("ground")
    Ground (10),
    @SerialName("ice")
    Ice (11),
    @SerialName("normal")
    Normal (12),
    @SerialName("poison")
    Poison (13),
    @SerialName("psychic")
    Psychic (14),
    @SerialName("rock")
    Rock (15),
    @SerialName("steel")
    Steel (16),
    @SerialName("water")
    Water (17),
}
