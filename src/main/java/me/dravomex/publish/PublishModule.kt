/*
 * Wires the search dependencies by hand: the searcher combines a filter checker, backed by private
 * shared preferences, with trade and request services from NetworkFactory.
 */
package me.dravomex.publish

import android.content.Context
import core.AppModule
import filter.ui.ActiveFilterChecker
import me.dravomex.metadata.MetadataModule
import network.NetworkFactory
import search.SearchServices
import search.TradeRequestSearcher
import app.store.SharedPreferencesStore

object PublishModule {

    /**
     * Kotlin's default lazy builds the searcher once, on first access, and synchronizes that first
     * build across threads.
     */
    val searchManager: TradeRequestSearcher by lazy {
        val filteringRepository = provideFilterRepository()
        val services = provideSearchServices()

        TradeRequestSearcher(
            filteringRepository,
            services
        )
    }

    /**
     * Each call builds a new checker and store over the same preferences file, reading
     * AppModule.context at call time.
     */
    fun provideFilterRepository(): ActiveFilterChecker {
        val context = AppModule.context
        val store = SharedPreferencesStore(
            context.getSharedPreferences("filter_storage", Context.MODE_PRIVATE)
        )

        return ActiveFilterChecker(store, MetadataModule.pokemonDefinitions)
    }

    private fun provideSearchServices(): SearchServices {
        return SearchServices(
            priveZoService = NetworkFactory.createTradeService(),
            searchRepository = NetworkFactory.createRequestManager()
        )
    }
}
