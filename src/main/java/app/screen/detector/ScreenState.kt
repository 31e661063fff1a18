package app.screen.detector

import me.dravomex.friendship.tracker.FriendshipLevel
import me.dravomex.metadata.PokemonDefinition
import me.dravomex.network.model.PvpResult

/**
 * Every state a single screen capture can be recognised as; ScreenDetector returns NotFound when
 * no parser matches.
 */
sealed class ScreenState {
    data class PvpBattling(
            val ownerPokemon: PokemonDefinition,
            val ownerPokemonCp: Int?,
            val opponentPokemon: PokemonDefinition,
            val opponentPokemonCp: Int?,
            val ownerPokemonNameBottom: Int,
            val ownerPokemonNameHeight: Int
    ) : ScreenState() {

        // The name position is left out of equality and hashing.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || PvpBattling::class != other::class) return false
            other as PvpBattling
            // Pokémon are compared by dex number only, so two definitions with the same dex count
            // as equal.
            if (ownerPokemon.dex != other.ownerPokemon.dex) return false
            if (ownerPokemonCp != other.ownerPokemonCp) return false
            if (opponentPokemon.dex != other.opponentPokemon.dex) return false
            if (opponentPokemonCp != other.opponentPokemonCp) return false
            return true
        }

        override fun hashCode(): Int {
            var result = ownerPokemon.dex
            // A missing CP hashes like CP 0, which keeps hashCode consistent with equals.
            result = 31 * result + (ownerPokemonCp ?: 0)
            result = 31 * result + opponentPokemon.dex
            result = 31 * result + (opponentPokemonCp ?: 0)
            return result
        }
    }

    data class PvpBattleStarting(
            val opponentName: String?,
            val opponentRanking: Int?,
            val opponentRating: Int?
    ) :
            ScreenState()

    data class PvpResultScreen(val result: PvpResult) : ScreenState()
    data class PvpMoveUsedScreen(val dex: Int, val move: Int) : ScreenState()
    object Hidden : ScreenState()
    object NotFound : ScreenState()
    object Unknown : ScreenState()

    /**
     * Lets callers read the trainer name and level without knowing which of the two friendship
     * screens matched.
     */
    sealed class FriendshipScreen : ScreenState() {
        abstract val trainerName: String
        abstract val friendshipLevel: FriendshipLevel
    }

    data class CurrentFriendshipLevelScreen(
            override val trainerName: String,
            override val friendshipLevel: FriendshipLevel
    ) : FriendshipScreen()

    data class UpcomingFriendshipLevelScreen(
            override val trainerName: String,
            override val friendshipLevel: FriendshipLevel,
            val remainingDays: Int,
    ) : FriendshipScreen()

    /** The friendship screens under the names and parameters the friendship screen parser (FriendshipMessageFinder) builds them with. */
    companion object {
        /** The move-used screen ("Gengar used Shadow Ball") under the name the move-used detector builds it by. */
        fun PvpMoveUsed(dex: Int, move: Int) = PvpMoveUsedScreen(dex, move)

        /** The friend's current level: no play-together message was read. */
        fun CurrentFriendshipLevel(name: String, level: FriendshipLevel) = CurrentFriendshipLevelScreen(name, level)

        /**
         * A play-together message was read ("Play together for 3 more days to become Great Friends!"): [previousLevel] is
         * the level it names, [daysUntilNextLevel] its days. The trainer is one level below it now.
         */
        fun UpcomingFriendshipLevel(name: String, previousLevel: FriendshipLevel, daysUntilNextLevel: Int) =
            UpcomingFriendshipLevelScreen(name, FriendshipLevel.entries[previousLevel.ordinal - 1], daysUntilNextLevel)
    }
}
