/*
 * Reads the Pokémon catalog through the app's metadata query singles after activating Remote
 * Config's values. Each single is awaited with blockingGet, and the results checked are fast moves
 * per form, events per dex number and localized summary names. Every query shares one definitions
 * object, wrapped in an AtomicReference.
 */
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
    // the catalog is the Remote Config server's (stubs/resources/.../server-values.json), fetched as the app does
    private fun definitions(): AtomicReference<Any?> {
        // The "t" preference file is used only for this test's store.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", Context.MODE_PRIVATE)
        val remoteConfig = MPFirebaseRemoteConfig(LogDispatcher(), SharedPreferencesStore(prefs))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // The query singles take the repository as an AtomicReference<Any?>, so the definitions
        // are wrapped here.
        return AtomicReference(PokemonDefinitions(MetadataConfig(remoteConfig, ErrorReporter()), ErrorReporter()))
    }

    @Test
    fun aFormsFastMovesAreItsOwnSortedByTheLocalizedName() {
        val repository = definitions()

        // A null form asks for the base form. The moves come back ordered by their English name,
        // so "Confusion" precedes "Psycho Cut".
        val base = PokemonFastMovesSingle(repository, 150, null, "en").blockingGet()
        assertEquals(listOf("Confusion", "Psycho Cut"), base.map { it.name.getLocalizedValue("en") })
        // Form 4 of dex 382 yields only move 230, its own list.
        assertEquals(listOf(230), PokemonFastMovesSingle(repository, 382, 4, "en").blockingGet().map { it.id })
        // An event's name modifier carries a localized postfix. A dex with no events gives an
        // empty list, as the next line checks.
        assertEquals(listOf(PokemonEvent(1, "Party Hat", NameModifier(postfix = LocalizedResource("(Party Hat)")))),
            EventsSingle(repository, 25).blockingGet())
        assertEquals(emptyList<PokemonEvent>(), EventsSingle(repository, 129).blockingGet())
        // With the "de" locale the summary names are German. single fails unless exactly one entry
        // has dex 6.
        assertEquals("Glurak", PokemonSummarySingle(repository, "de").blockingGet().single { it.dex == 6 }.name)
    }
}
