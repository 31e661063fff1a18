/*
 * Loads the pokemon catalog from Remote Config, shows it in the picker view model, and narrows it
 * by typed text. The schedulers are overridden so computation and io work runs inline, which lets
 * the filter apply as soon as the query is set. The full list of nine comes back in catalog order;
 * "AR" keeps three entries in the same relative order, whatever the case of the names.
 */
package me.dravomex.pokemon

import alert.support.LocaleInfo
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.store.SharedPreferencesStore
import auth.AuthManager
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.badoo.reaktive.utils.atomic.AtomicReference
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.metadata.MetadataConfig
import me.dravomex.metadata.PokemonDefinitions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pokemon picker lists the catalog and narrows it to the names holding what was typed, whatever the case. */
@RunWith(RobolectricTestRunner::class)
class PokemonPickerTest {
    private val viewModels = ViewModelStore()

    /**
     * The main scheduler is kept, while computation and io run on a trampoline on the calling
     * thread.
     */
    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    /**
     * Clears the stored view models and puts the default schedulers back.
     */
    @After fun clear() = viewModels.clear().also { overrideSchedulers() }

    @Test
    fun typingNarrowsTheCatalogByNameIgnoringCase() {
        // the catalog the Remote Config server holds (stubs/resources/.../server-values.json), fetched as the app does
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val store = SharedPreferencesStore(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("picker", Context.MODE_PRIVATE))
        // The picker takes the definitions wrapped in an AtomicReference of Any?.
        val catalog = AtomicReference<Any?>(PokemonDefinitions(MetadataConfig(MPFirebaseRemoteConfig(LogDispatcher(), store), ErrorReporter()), ErrorReporter()))
        val picker = PokemonSelectorViewModel(catalog, LocaleInfo(), AuthManager(store, null, null), LogDispatcher()).also { viewModels.put("picker", it) }
        picker.observableResponse.liveData.observeForever { }
        // Both outputs are observed so they stay active and compute.
        picker.filteredItems.ld().observeForever { }
        // Idling delivers the catalog load before the first assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(129, 25, 94, 6, 150, 382, 1, 2, 3), picker.filteredItems.value?.map { it!!.dex })

        // No idle follows, because the trampolined schedulers apply the filter straight away.
        picker.searchQuery.value = "AR"

        // Three of the nine remain, in the order they had in the full list.
        assertEquals(listOf(129, 94, 6), picker.filteredItems.value?.map { it!!.dex })
    }
}
