package me.dravomex.move

import alert.support.Bindable
import alert.support.CountryProvider
import app.auth.AuthManager
import app.disposables.Disposable
import app.icons.StringIds
import app.logging.Logger2
import app.metadata.query.FastMovesSingle
import app.dorroro.MoveItemObserver
import app.observable.ObservableData
import app.observable.desc
import app.raid3.getValueOrNull
import app.raid3.toDataState
import app.state.AtomicObservableValue
import app.state.ObservableValue
import dataflow.toObservableData
import me.dravomex.extensions.asStatefulData
import me.dravomex.extensions.updateBy
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.getLocalizedValue
import me.dravomex.repository.DataState
import me.dravomex.repository.StatefulData
import me.dravomex.selector.BaseSelectorViewModel
import me.dravomex.utils.TextHelper
import provider.PokemonInfoProvider
import rx.CollectingFlow
import rx.collectWith
import recognition.toStateLiveData

/**
 * Provides a searchable catalogue of all fast moves for the selector UI.
 */
class FastDorroRoViewModel(
    private val repository: PokemonInfoProvider,
    private val textHelper: TextHelper,
    private val countryProvider: CountryProvider,
    authManager: AuthManager,
    logger2: Logger2,
) : BaseSelectorViewModel(authManager, logger2) {

    override val tag = "FastDorroRoViewModel"

    private val footerText = desc(StringIds.fastMovesFooter)

    /**
     * Holds ResourceEmpty until the first load writes to it.
     */
    private val responseState: ObservableValue<StatefulData<List<MoveItem>>> =
        AtomicObservableValue(StatefulData.ResourceEmpty)

    // Loading starts once something subscribes; every emitted state is applied via setResponse
    val observableResponse: ObservableData<StatefulData<List<MoveItem>>> =
        CollectingFlow({ loadItems() }, responseState.toStateLiveData())
            .collectWith(::setResponse)
            .toObservableData()

    /**
     * Null and an empty list are both treated as empty. A response that is not a List fails the
     * cast.
     */
    override fun isEmptyResponse(response: Any?) =
        (response as List<*>?).isNullOrEmpty()

    override fun onAuthStateChanged() = loadItems()

    override fun onRetry() = loadItems()

    private var disposable: Disposable? = null

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    /**
     * Only loaded states replace the item list, so loading and error states leave the previous
     * items shown. Every state still reaches applyStatefulData.
     */
    override fun setResponse(data: StatefulData<List<MoveItem>>) {
        if (data.toDataState() == DataState.STATE_LOADED) {
            items.update(data.getValueOrNull())
        }
        applyStatefulData(data)
    }

    override fun createItemViewModel(): Bindable<*> = MoveItemObserver(
        textHelper = textHelper,
        isFastMove = true,
        onClick    = ::onItemSelected,
    )

    override fun isAuthRequired() = false

    override fun createFooterViewModel() = footerText

    /**
     * This is a case-insensitive substring match on the localized name, so an empty query keeps
     * every move.
     */
    override fun matchesQuery(item: Any, query: String) =
        getLocalizedValue((item as MoveItem).name, countryProvider.localCountryName)
            .lowercase().contains(query.lowercase())

    /**
     * The previous request is disposed first, so only the latest load can write to responseState.
     * The language is read again on each call, so a retry or auth change reloads in the current
     * locale.
     */
    fun loadItems() {
        disposable?.dispose()
        val languageCode = countryProvider.localCountryName
        disposable = responseState.updateBy(
            FastMovesSingle(repository, languageCode).asStatefulData()
        )
    }
}
