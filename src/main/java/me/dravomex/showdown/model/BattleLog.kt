/*
 * Models one battle log entry as a kotlinx.serialization sealed hierarchy with two kinds, a fast
 * move and a charged move. Both kinds share nullable move, defender, species-number, variant and
 * effectiveness fields, so callers can read them without checking the kind. Each property maps a
 * snake_case JSON key and has a default, so a missing key decodes as null.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed and serializable, the JSON needs a class discriminator to pick the
 * subclass when decoding as BattleLog.
 */
@Serializable
sealed class BattleLog {
    /**
     * attackerUserId is not declared here, so reading it needs a cast to a subclass.
     */
    abstract val moveId: Int?
    abstract val defenderUserId: Int?
    abstract val attackerDex: Int?
    abstract val defenderDex: Int?
    abstract val attackerVariant: Int?
    abstract val defenderVariant: Int?
    abstract val effectiveness: MoveEffectiveness?

    @Serializable
    data class FastMove(
        @SerialName("move_id") override val moveId: Int? = null,
        @SerialName("attacker_user_id") val attackerUserId: Int? = null,
        @SerialName("defender_user_id") override val defenderUserId: Int? = null,
        @SerialName("attacker_dex") override val attackerDex: Int? = null,
        @SerialName("defender_dex") override val defenderDex: Int? = null,
        @SerialName("attacker_variant") override val attackerVariant: Int? = null,
        @SerialName("defender_variant") override val defenderVariant: Int? = null,
        @SerialName("effectiveness") override val effectiveness: MoveEffectiveness? = null,
    ) : BattleLog()

    /**
     * Adds isShieldUsed, which defaults to false rather than null when the key is absent.
     */
    @Serializable
    data class ChargedMove(
        @SerialName("is_shield_used") val isShieldUsed: Boolean = false,
        @SerialName("move_id") override val moveId: Int? = null,
        @SerialName("attacker_user_id") val attackerUserId: Int? = null,
        @SerialName("defender_user_id") override val defenderUserId: Int? = null,
        @SerialName("attacker_dex") override val attackerDex: Int? = null,
        @SerialName("defender_dex") override val defenderDex: Int? = null,
        @SerialName("attacker_variant") override val attackerVariant: Int? = null,
        @SerialName("defender_variant") override val defenderVariant: Int? = null,
        @SerialName("effectiveness") override val effectiveness: MoveEffectiveness? = null,
    ) : BattleLog()
}
