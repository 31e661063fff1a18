/*
 * Loads the fast-move list for the selector and exposes its loading state to the dialog.
 * responseState keeps the current StatefulData. observableResponse starts a load when subscribed
 * and routes every emitted state through onStatefulDataChanged, which updates items for loaded
 * lists before calling applyStatefulData. loadItems cancels the previous load and binds a new
 * FastMovesSingle query, built for the current country name, to responseState. Retries and auth
 * changes reload the list, and search matches lowercase localized names.
 */
package me.dravomex.move

import alert.support.CountryProvider
import auth.AuthManager
import com.badoo.reaktive.disposable.Disposable
import app.icons.StringIds
import app.logging.Logger2
import app.metadata.query.FastMovesSingle
import app.dorroro.MoveItemObserver
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.desc
import app.raid3.BrideNorUtilsKt.getValueOrNull
import app.raid3.BrideNorUtilsKt.toDataState
import app.state.AtomicObservableValue
import app.state.ObservableValue
import me.dravomex.extensions.asStatefulData
import me.dravomex.extensions.updateBy
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.getLocalizedValue
import me.dravomex.repository.DataState
import app.resource.Resource as StatefulData
import me.dravomex.selector.BaseSelectorViewModel
import me.dravomex.utils.TextHelper
import provider.PokemonInfoProvider
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.doOnBeforeNext
import recognition.toStateLiveData as toObservableData

/**
 * Provides a searchable catalogue of all fast moves for the selector UI.
 */
class FastDorroRoViewModel(
    private val repository: PokemonInfoProvider,
    private val textHelper: TextHelper,
    private val countryProvider: CountryProvider,
    authManager: AuthManager,
    logger2: Logger2,
) : BaseSelectorViewModel<List<MoveItem>, MoveItem?, MoveItemObserver>(authManager, logger2) {

    override val tag = "FastDorroRoViewModel"

    private val footerText = StringIds.fastMovesFooter.desc()

    /**
     * Initialised to ResourceEmpty, so the first subscriber sees an empty state before any query
     * result.
     */
    private val responseState: ObservableValue<StatefulData<List<MoveItem>>> =
        AtomicObservableValue(StatefulData.ResourceEmpty)

    // Loading starts once something subscribes; every emitted state is applied via setResponse
    val observableResponse: ObservableData<StatefulData<List<MoveItem>>> =
        responseState.doOnBeforeSubscribe { loadItems() }
            .doOnBeforeNext(::onStatefulDataChanged)
            .toObservableData()

    /**
     * The nullable cast lets a null response count as empty, just like an empty list.
     */
    override fun isEmptyResponse(response: List<MoveItem>) =
        (response as List<*>?).isNullOrEmpty()

    override fun onAuthStateChanged() = loadItems()

    override fun onRetry() = loadItems()

    /**
     * Subscription of the most recent load. loadItems replaces it and onCleared disposes it, so no
     * query keeps running after the view model is cleared.
     */
    private var disposable: Disposable? = null

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    override fun onStatefulDataChanged(data: StatefulData<List<MoveItem>>) {
        // Non-loaded states such as loading or error leave items untouched, so the last list stays
        // while applyStatefulData still receives every state.
        if (toDataState(data) == DataState.STATE_LOADED) {
            items.value = getValueOrNull(data)
        }
        applyStatefulData(data)
    }

    override fun createItemViewModel(): MoveItemObserver = MoveItemObserver(
        textHelper = textHelper,
        includeDetails = true,
        callback   = ::onItemSelected,
    )

    override fun isAuthRequired() = false

    override fun createFooterViewModel() = footerText

    /**
     * This is a case-insensitive substring match on the name localized for the current country.
     * For example, the query "tack" matches a localized name "Tackle".
     */
    override fun matchesQuery(item: MoveItem?, query: String) =
        (item as MoveItem).name.getLocalizedValue(countryProvider.getLocalCountryName())
            .lowercase().contains(query.lowercase())

    fun loadItems() {
        // Disposing the old subscription first keeps a slower earlier query from overwriting
        // responseState with a stale result.
        disposable?.dispose()
        // The country name is read at each load, so a locale change applies on the next retry or
        // auth change.
        val languageCode = countryProvider.getLocalCountryName()
        disposable = responseState.updateBy(
            FastMovesSingle(repository, languageCode).asStatefulData()
        )
    }
}
