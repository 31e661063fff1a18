/*
 * Builds UserPokemonStorageViewModel over the real search and profile stack and checks its list
 * and header twice: for the own storage (user id 0) and for ash's storage seen by another trainer.
 */
package me.dravomex.profile

import alert.support.AndroidDateFormatter
import android.content.Context
import app.logging.LogDispatcher
import app.store.SharedPreferencesStore
import me.dravomex.metadata.MetadataConfig
import me.dravomex.metadata.MetadataModule
import me.dravomex.metadata.PokemonDefinitions
import filter.ui.ActiveFilterChecker
import search.SearchServices
import search.TradeRequestSearcher
import app.logging2.ErrorReporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import me.dravomex.screen.TradeViewModelsBase

/** A trainer's Pokémon storage list through UserPokemonStorageViewModel, for the trainer and for another trainer. */
@RunWith(RobolectricTestRunner::class)
class UserPokemonStorageTest : TradeViewModelsBase() {
    @Test
    fun ownStorageListsOwnedPokemonWithTheHeaderWhichOtherTrainersDoNotGet() {
        val (ash, _) = trainer("ash", 25)
        // Each call wires a fresh view model and stores it in viewModels under key; the empty
        // observers keep its three live values active so they are computed while the test reads
        // them.
        fun storage(userId: Int, key: String) = UserPokemonStorageViewModel(userId, profileManager,
            TradeRequestSearcher(ActiveFilterChecker(SharedPreferencesStore(context.getSharedPreferences("filters", Context.MODE_PRIVATE)),
                PokemonDefinitions(MetadataConfig(remoteConfig, ErrorReporter()), ErrorReporter())), SearchServices(service, requests)),
            AndroidDateFormatter(context), MetadataModule.createTextHelper(), authManager, LogDispatcher()).also { viewModels.put(key, it) }
                .apply { dataResponse.liveData.observeForever { }; pokemonList.liveData.observeForever { }; displayHeader.liveData.observeForever { } }

        val own = storage(0, "own")
        settle { own.pokemonList.value != null }
        // Pairing the list with the header lets one assertEquals check both.
        assertEquals(listOf(25) to true, own.pokemonList.value!!.map { it.pokemonId } to own.displayHeader.value)

        // misty signs up with 120 after ash, and ash's storage must still list only 25 and show no
        // header.
        trainer("misty", 120)
        val others = storage(ash, "others")
        settle { others.pokemonList.value != null }
        assertEquals(listOf(25) to false, others.pokemonList.value!!.map { it.pokemonId } to others.displayHeader.value)
    }
}
