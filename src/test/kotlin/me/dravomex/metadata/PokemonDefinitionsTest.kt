package me.dravomex.metadata

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.metadata.query.EventsSingle
import app.metadata.query.PokemonFastMovesSingle
import app.metadata.query.PokemonSummarySingle
import app.store.SharedPreferencesStore
import com.badoo.reaktive.single.blockingGet
import com.badoo.reaktive.utils.atomic.AtomicReference
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PokemonDefinitionsTest {
    private fun definitions(values: Map<String, Any>): AtomicReference<Any?> {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values)
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", Context.MODE_PRIVATE)
        val remoteConfig = MPFirebaseRemoteConfig(LogDispatcher(), SharedPreferencesStore(prefs))
        return AtomicReference(PokemonDefinitions(MetadataConfig(remoteConfig, ErrorReporter()), ErrorReporter()))
    }

    private val catalog = mapOf(
        "pokemon_definitions" to """[{"dex":1,"name":{"en":"Bulbasaur","de":"Bisasam"},"events":[{"id":7,"name":"Party"}]}]""",
        "fast_moves" to """[{"id":1,"name":{"en":"Vine Whip","de":"Rankenhieb"},"type":"grass"},
            {"id":2,"name":{"en":"Tackle","de":"Tackle"},"type":"normal"},{"id":3,"name":{"en":"Ember"},"type":"fire"}]""",
        "pokemon_moves" to """[{"dex":1,"variant":null,"type":"grass","fast_moves":[1,2],"charged_moves":[]},
            {"dex":1,"variant":5,"type":"grass","fast_moves":[3],"charged_moves":[]}]""",
    )

    @Test
    fun aFormsFastMovesAreItsOwnSortedByTheLocalizedName() {
        val repository = definitions(catalog)

        val base = PokemonFastMovesSingle(repository, 1, null, "de").blockingGet()
        assertEquals(listOf("Rankenhieb", "Tackle"), base.map { it.name.getLocalizedValue("de") })
        assertEquals(listOf(3), PokemonFastMovesSingle(repository, 1, 5, "en").blockingGet().map { it.id })
        assertEquals(listOf(PokemonEvent(7, "Party")), EventsSingle(repository, 1).blockingGet())
        assertEquals(emptyList<PokemonEvent>(), EventsSingle(repository, 2).blockingGet())
        assertEquals("Bisasam", PokemonSummarySingle(repository, "de").blockingGet().single().name)
    }

    @Test
    fun aMissingListGivesAnEmptyCatalog() {
        val repository = definitions(mapOf("pokemon_definitions" to "", "fast_moves" to ""))

        assertEquals(emptyList<Any>(), PokemonSummarySingle(repository, "en").blockingGet())
        assertEquals(emptyList<MoveItem>(), (repository.value as PokemonDefinitions).fastMoves)
    }
}
