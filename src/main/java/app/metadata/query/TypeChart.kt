/*
 * Holds fixed type-effectiveness tables and a level-to-multiplier table, and uses them to compute
 * CP and defensive matchups. The tables live in the companion object as read-only maps shared by
 * all instances, and the class keeps no state of its own, so its methods need no call order.
 * calculateCp combines an item's attack, defense and stamina with IVs and the multiplier for a
 * level. getWeakness looks up one or two types in weaknessMap, doubleWeaknessMap and immunityMap,
 * scores every attacking type, and sorts those types into the buckets of Weakness.
 */
package app.metadata.query

import kotlin.math.pow
import me.dravomex.metadata.MoveType
import me.dravomex.metadata.PokemonMoveItem

/**
 * Instances carry no fields; both methods read only the companion maps and their own arguments.
 */
class TypeChart {
    /**
     * Each of the four type maps has an entry for the same 18 types, and getWeakness reads three
     * of them with getValue.
     */
    companion object {
        /**
         * List of types for which the key type is weak to
         */
        val weaknessMap = mapOf(
            MoveType.Bug to listOf(MoveType.Fire, MoveType.Flying, MoveType.Rock),
            MoveType.Dark to listOf(MoveType.Fighting, MoveType.Bug, MoveType.Fairy),
            MoveType.Dragon to listOf(MoveType.Ice, MoveType.Dragon, MoveType.Fairy),
            MoveType.Electric to listOf(MoveType.Ground),
            MoveType.Fairy to listOf(MoveType.Poison, MoveType.Steel),
            MoveType.Fighting to listOf(MoveType.Flying, MoveType.Psychic, MoveType.Fairy),
            MoveType.Fire to listOf(MoveType.Water, MoveType.Ground, MoveType.Rock),
            MoveType.Flying to listOf(MoveType.Electric, MoveType.Rock, MoveType.Ice),
            MoveType.Ghost to listOf(MoveType.Ghost, MoveType.Dark),
            MoveType.Grass to listOf(MoveType.Fire, MoveType.Flying, MoveType.Ice, MoveType.Poison, MoveType.Bug),
            MoveType.Ground to listOf(MoveType.Water, MoveType.Grass, MoveType.Ice),
            MoveType.Ice to listOf(MoveType.Fire, MoveType.Rock, MoveType.Fighting, MoveType.Steel),
            MoveType.Normal to listOf(MoveType.Fighting),
            MoveType.Poison to listOf(MoveType.Psychic, MoveType.Ground),
            MoveType.Psychic to listOf(MoveType.Bug, MoveType.Ghost, MoveType.Dark),
            MoveType.Rock to listOf(MoveType.Water, MoveType.Grass, MoveType.Ground, MoveType.Fighting, MoveType.Steel),
            MoveType.Steel to listOf(MoveType.Fire, MoveType.Ground, MoveType.Fighting),
            MoveType.Water to listOf(MoveType.Electric, MoveType.Grass),
        )

        /**
         * List of types against which the key type is super effective
         */
        val resistanceMap: Map<MoveType, List<MoveType>> = mapOf(
            MoveType.Bug to listOf(MoveType.Grass, MoveType.Psychic, MoveType.Dark),
            MoveType.Dark to listOf(MoveType.Ghost, MoveType.Psychic),
            MoveType.Dragon to listOf(MoveType.Dragon),
            MoveType.Electric to listOf(MoveType.Water, MoveType.Flying),
            MoveType.Fairy to listOf(MoveType.Fighting, MoveType.Dragon, MoveType.Dark),
            MoveType.Fighting to listOf(MoveType.Normal, MoveType.Rock, MoveType.Ice, MoveType.Dark, MoveType.Steel),
            MoveType.Fire to listOf(MoveType.Grass, MoveType.Ice, MoveType.Bug, MoveType.Steel),
            MoveType.Flying to listOf(MoveType.Grass, MoveType.Fighting, MoveType.Bug),
            MoveType.Ghost to listOf(MoveType.Ghost, MoveType.Psychic),
            MoveType.Grass to listOf(MoveType.Water, MoveType.Ground, MoveType.Rock),
            MoveType.Ground to listOf(MoveType.Fire, MoveType.Electric, MoveType.Rock, MoveType.Poison, MoveType.Steel),
            MoveType.Ice to listOf(MoveType.Grass, MoveType.Flying, MoveType.Ground, MoveType.Dragon),
            MoveType.Normal to listOf(),
            MoveType.Poison to listOf(MoveType.Grass, MoveType.Fairy),
            MoveType.Psychic to listOf(MoveType.Fighting, MoveType.Poison),
            MoveType.Rock to listOf(MoveType.Fire, MoveType.Flying, MoveType.Ice, MoveType.Bug),
            MoveType.Steel to listOf(MoveType.Rock, MoveType.Ice, MoveType.Fairy),
            MoveType.Water to listOf(MoveType.Fire, MoveType.Ground, MoveType.Rock),
        )

        /**
         * List of types which the key type resists
         */
        val doubleWeaknessMap: Map<MoveType, List<MoveType>> = mapOf(
            MoveType.Bug to listOf(MoveType.Fighting, MoveType.Grass, MoveType.Ground),
            MoveType.Dark to listOf(MoveType.Dark, MoveType.Ghost),
            MoveType.Dragon to listOf(MoveType.Electric, MoveType.Fire, MoveType.Water, MoveType.Grass),
            MoveType.Electric to listOf(MoveType.Electric, MoveType.Flying, MoveType.Steel),
            MoveType.Fairy to listOf(MoveType.Dark, MoveType.Fighting, MoveType.Bug),
            MoveType.Fighting to listOf(MoveType.Dark, MoveType.Rock, MoveType.Bug),
            MoveType.Fire to listOf(
                MoveType.Steel,
                MoveType.Fire,
                MoveType.Grass,
                MoveType.Ice,
                MoveType.Bug,
                MoveType.Fairy
            ),
            MoveType.Flying to listOf(MoveType.Grass, MoveType.Fighting, MoveType.Bug),
            MoveType.Ghost to listOf(MoveType.Poison, MoveType.Bug),
            MoveType.Grass to listOf(MoveType.Water, MoveType.Grass, MoveType.Ground, MoveType.Electric),
            MoveType.Ground to listOf(MoveType.Rock, MoveType.Poison),
            MoveType.Ice to listOf(MoveType.Ice),
            MoveType.Normal to listOf(),
            MoveType.Poison to listOf(MoveType.Poison, MoveType.Bug, MoveType.Fairy, MoveType.Fighting, MoveType.Grass),
            MoveType.Psychic to listOf(MoveType.Psychic, MoveType.Fighting),
            MoveType.Rock to listOf(MoveType.Poison, MoveType.Normal, MoveType.Fire, MoveType.Flying),
            MoveType.Steel to listOf(
                MoveType.Ice,
                MoveType.Normal,
                MoveType.Grass,
                MoveType.Flying,
                MoveType.Rock,
                MoveType.Psychic,
                MoveType.Dragon,
                MoveType.Fairy,
                MoveType.Steel,
                MoveType.Bug
            ),
            MoveType.Water to listOf(MoveType.Fire, MoveType.Water, MoveType.Ice, MoveType.Steel),
        )

        /**
         * List of types for which the key type is immune to
         */
        val immunityMap: Map<MoveType, List<MoveType>> = mapOf(
            MoveType.Bug to listOf(),
            MoveType.Dark to listOf(MoveType.Psychic),
            MoveType.Dragon to listOf(),
            MoveType.Electric to listOf(),
            MoveType.Fairy to listOf(MoveType.Dragon),
            MoveType.Fighting to listOf(),
            MoveType.Fire to listOf(),
            MoveType.Flying to listOf(MoveType.Ground),
            MoveType.Ghost to listOf(MoveType.Normal, MoveType.Fighting),
            MoveType.Grass to listOf(),
            MoveType.Ground to listOf(MoveType.Electric),
            MoveType.Ice to listOf(),
            MoveType.Normal to listOf(MoveType.Ghost),
            MoveType.Poison to listOf(),
            MoveType.Psychic to listOf(),
            MoveType.Rock to listOf(),
            MoveType.Steel to listOf(MoveType.Poison),
            MoveType.Water to listOf(),
        )

        /**
         * Keyed by level in steps of 0.5 from 1.0 to 51.0. calculateCp looks levels up by exact
         * Double equality, so a level between steps or outside this range finds no entry.
         */
        val cpMultiplierMap: Map<Double, Double> = mapOf(
            1.0 to 0.094,
            1.5 to 0.1351374318,
            2.0 to 0.16639787,
            2.5 to 0.192650919,
            3.0 to 0.21573247,
            3.5 to 0.2365726613,
            4.0 to 0.25572005,
            4.5 to 0.2735303812,
            5.0 to 0.29024988,
            5.5 to 0.3060573775,
            6.0 to 0.3210876,
            6.5 to 0.3354450362,
            7.0 to 0.34921268,
            7.5 to 0.3624577511,
            8.0 to 0.3752356,
            8.5 to 0.387592416,
            9.0 to 0.39956728,
            9.5 to 0.4111935514,
            10.0 to 0.4225,
            10.5 to 0.4329264091,
            11.0 to 0.44310755,
            11.5 to 0.4530599591,
            12.0 to 0.4627984,
            12.5 to 0.472336093,
            13.0 to 0.48168495,
            13.5 to 0.4908558003,
            14.0 to 0.49985844,
            14.5 to 0.508701765,
            15.0 to 0.51739395,
            15.5 to 0.5259425113,
            16.0 to 0.5343543,
            16.5 to 0.5426357375,
            17.0 to 0.5507927,
            17.5 to 0.5588305862,
            18.0 to 0.5667545,
            18.5 to 0.5745691333,
            19.0 to 0.5822789,
            19.5 to 0.5898879072,
            20.0 to 0.5974,
            20.5 to 0.6048236651,
            21.0 to 0.6121573,
            21.5 to 0.6194041216,
            22.0 to 0.6265671,
            22.5 to 0.6336491432,
            23.0 to 0.64065295,
            23.5 to 0.6475809666,
            24.0 to 0.65443563,
            24.5 to 0.6612192524,
            25.0 to 0.667934,
            25.5 to 0.6745818959,
            26.0 to 0.6811649,
            26.5 to 0.6876849038,
            27.0 to 0.69414365,
            27.5 to 0.70054287,
            28.0 to 0.7068842,
            28.5 to 0.7131691091,
            29.0 to 0.7193991,
            29.5 to 0.7255756136,
            30.0 to 0.7317,
            30.5 to 0.7347410093,
            31.0 to 0.7377695,
            31.5 to 0.7407855938,
            32.0 to 0.74378943,
            32.5 to 0.7467812109,
            33.0 to 0.74976104,
            33.5 to 0.7527290867,
            34.0 to 0.7556855,
            34.5 to 0.7586303683,
            35.0 to 0.76156384,
            35.5 to 0.7644860647,
            36.0 to 0.76739717,
            36.5 to 0.7702972656,
            37.0 to 0.7731865,
            37.5 to 0.7760649616,
            38.0 to 0.77893275,
            38.5 to 0.7817900548,
            39.0 to 0.784637,
            39.5 to 0.7874736075,
            40.0 to 0.7903,
            40.5 to 0.792803968,
            41.0 to 0.79530001,
            41.5 to 0.797800015,
            42.0 to 0.8003,
            42.5 to 0.802799995,
            43.0 to 0.8053,
            43.5 to 0.8078,
            44.0 to 0.81029999,
            44.5 to 0.812799985,
            45.0 to 0.81529999,
            45.5 to 0.81779999,
            46.0 to 0.82029999,
            46.5 to 0.82279999,
            47.0 to 0.82529999,
            47.5 to 0.82779999,
            48.0 to 0.83029999,
            48.5 to 0.83279999,
            49.0 to 0.83529999,
            49.5 to 0.83779999,
            50.0 to 0.84029999,
            50.5 to 0.84279999,
            51.0 to 0.84529999
        )
    }

    /**
     * Every list holds attacking types. getWeakness fills weakTo and doubleWeakTo from scores of
     * -1 and -2, and the three resistant lists from scores of 1, 2 and 3.
     */
    data class Weakness(
        val weakTo: List<MoveType>,
        val doubleWeakTo: List<MoveType>,
        val resistantTo: List<MoveType>,
        val doubleResistantTo: List<MoveType>,
        val tripleResistantTo: List<MoveType>,
    )


    /**
     * Returns null when item is null or when any of its attack, defense or stamina is null.
     * Otherwise it returns attack times the square roots of defense and stamina, times the
     * multiplier squared, divided by 10 and truncated by toInt. Each stat is the base value plus
     * its IV.
     */
    fun calculateCp(
        item: PokemonMoveItem?,
        level: Double,
        attackIV: Int,
        defenseIV: Int,
        staminaIV: Int,
    ): Int? {
        if (item == null) {
            return null
        }
        /**
         * An unknown level silently uses the level 1.0 multiplier instead of failing. The !!
         * cannot throw because 1.0 is a key in the map.
         */
        val multiplier = cpMultiplierMap[level] ?: cpMultiplierMap[1.0]!!
        /**
         * The sum stays null if the item has no value for that stat, and that null later makes the
         * whole result null.
         */
        val attack = item.attack?.plus(attackIV)
        val defense = item.defense?.plus(defenseIV)
        val stamina = item.stamina?.plus(staminaIV)

        /**
         * Each scaled stat is the sum times the multiplier, truncated. Below, only whether it is
         * null decides the branch.
         */
        val attackStat = attack?.let {
            (it * multiplier).toInt()
        }
        val defenseStat = defense?.let {
            (it * multiplier).toInt()
        }
        val staminaStat = stamina?.let {
            (it * multiplier).toInt()
        }
        /**
         * The formula uses the unscaled sums. For example, with attack 200, defense 100 and
         * stamina 100 at level 10.0, it computes 200 × 10 × 10 × 0.4225² = 3570.125, and dividing
         * by 10 gives 357.0125, which truncates to 357.
         */
        val cp = if (
            attackStat != null &&
            defenseStat != null &&
            staminaStat != null
        ) {
            (
                attack!! *
                    defense!!.toFloat()
                    .pow(0.5f) *
                    stamina!!.toFloat()
                    .pow(0.5f) *
                    multiplier.pow(2) /
                    10
                ).toInt()
        } else {
            // The item lacks at least one of the three base stats, so no CP can be formed.
            null
        }

        /**
         * The result may be null even when item is not null.
         */
        return cp
    }

    /**
     * From a primary and secondary type, determine what types this pokemon is weak to,
     * doubly weak to, resistant to, or immune to.
     */
    fun getWeakness(type1: MoveType, secondaryType: MoveType?): Weakness {
        // getValue throws NoSuchElementException if the type has no key, rather than returning an
        // empty list.
        val primaryTypeAgainst = weaknessMap.getValue(type1)
        val primaryTypeDoubleWeakness = doubleWeaknessMap.getValue(type1)
        val primaryTypeImmunity = immunityMap.getValue(type1)

        // With a single type, the lists are passed through unchanged. Immunities are reported as
        // doubleResistantTo, and the doubly weak and triple-resistant lists stay empty. For Ground
        // alone, Electric lands in doubleResistantTo.
        if (secondaryType == null) {
            return Weakness(
                weakTo = primaryTypeAgainst,
                doubleWeakTo = listOf(),
                resistantTo = primaryTypeDoubleWeakness,
                doubleResistantTo = primaryTypeImmunity,
                tripleResistantTo = listOf(),
            )
        }

        // The same three lookups for the second type, with the same risk of throwing on a missing
        // key.
        val secondaryTypeAgainst = weaknessMap.getValue(secondaryType)
        val secondaryTypeDoubleWeakness = doubleWeaknessMap.getValue(secondaryType)
        val secondaryTypeImmunity = immunityMap.getValue(secondaryType)

        // for all the types, sum up the result before putting them in their buckets.
        // weak += -1, resistant += +1, immune += +2
        /*
        Expected semantics:
        - default = 0
        - weak = -1
        - double weak = -2
        - resistant = 1
        - double resistant = 2
        - triple resistant = 3
         */
        val defensiveChart = mutableMapOf<MoveType, Int>().apply {
            // Every enum value is seeded with 0, so that getValue in the loops below never throws
            // and each type gets a score that the final filters can bucket.
            for (type in MoveType.values()) {
                this[type] = 0
            }
        }

        // primary
        for (t in primaryTypeAgainst) {
            // Each weakness lowers the attacking type's score by one.
            defensiveChart[t] = defensiveChart.getValue(t) - 1
        }
        for (t in primaryTypeDoubleWeakness) {
            // Entries from doubleWeaknessMap are counted as resistances, raising the score by one.
            defensiveChart[t] = defensiveChart.getValue(t) + 1
        }
        for (t in primaryTypeImmunity) {
            // An immunity counts as two steps of resistance.
            defensiveChart[t] = defensiveChart.getValue(t) + 2
        }

        // secondary
        for (t in secondaryTypeAgainst) {
            // The second type's deltas add onto the same scores, so swapping the two types gives
            // the same result. For Grass/Flying, both lists contain Ice, which ends at -2 and so
            // lands in doubleWeakTo.
            defensiveChart[t] = defensiveChart.getValue(t) - 1
        }
        // Resistances from the second type stack with the first's. For example, an attacking type
        // that both types resist reaches 2.
        for (t in secondaryTypeDoubleWeakness) {
            defensiveChart[t] = defensiveChart.getValue(t) + 1
        }
        // An immunity plus a resistance from the other type reaches 3. For Ghost/Steel, Normal
        // gets +2 from Ghost's immunity and +1 from Steel, ending in tripleResistantTo.
        for (t in secondaryTypeImmunity) {
            defensiveChart[t] = defensiveChart.getValue(t) + 2
        }

        // Each score is matched exactly, so a type at 0, or at any value other than -2 through 3,
        // appears in no list. For Ground/Flying, Electric scores +2 from Ground's immunity and -1
        // from Flying's weakness, giving 1, so it lands in resistantTo.
        return Weakness(
            weakTo = defensiveChart.filterValues { it == -1 }.keys.toList(),
            doubleWeakTo = defensiveChart.filterValues { it == -2 }.keys.toList(),
            resistantTo = defensiveChart.filterValues { it == 1 }.keys.toList(),
            doubleResistantTo = defensiveChart.filterValues { it == 2 }.keys.toList(),
            tripleResistantTo = defensiveChart.filterValues { it == 3 }.keys.toList(),
        )
    }
}
