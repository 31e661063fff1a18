/*
 * Loads the charged-move list for the selector and publishes its loading state to the dialog.
 * responseState holds the current StatefulData. observableResponse calls loadItems when first
 * subscribed and passes each emitted state through onStatefulDataChanged, which copies loaded
 * lists into items and then calls applyStatefulData. loadItems disposes any earlier load and binds
 * a new ChargedMovesSingle query to responseState, with the query built from the current country
 * name. Auth changes and retries both reload, and search compares lowercase localized names.
 */
package me.dravomex.move

import alert.support.CountryProvider
import auth.AuthManager
import com.badoo.reaktive.disposable.Disposable
import app.icons.StringIds
import app.logging.Logger2
import app.metadata.query.ChargedMovesSingle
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
 * Provides a searchable catalogue of all charged moves for the selector UI.
 */
class ChargedDorroRoViewModel(
    private val repository: PokemonInfoProvider,
    private val textHelper: TextHelper,
    private val countryProvider: CountryProvider,
    authManager: AuthManager,
    logger2: Logger2,
) : BaseSelectorViewModel<List<MoveItem>, MoveItem?, MoveItemObserver>(authManager, logger2) {

    override val tag = "ChargedDorroRoViewModel"

    private val footerText = StringIds.chargedMovesFooter.desc()

    /**
     * It starts as ResourceEmpty, so subscribers see an empty state until the first query emits.
     */
    private val responseState: ObservableValue<StatefulData<List<MoveItem>>> =
        AtomicObservableValue(StatefulData.ResourceEmpty)

    // Loading starts once something subscribes; every emitted state is applied via setResponse
    val observableResponse: ObservableData<StatefulData<List<MoveItem>>> =
        responseState.doOnBeforeSubscribe { loadItems() }
            .doOnBeforeNext(::onStatefulDataChanged)
            .toObservableData()

    /**
     * Casting to a nullable list lets isNullOrEmpty treat a null response as empty as well as a
     * zero-size one.
     */
    override fun isEmptyResponse(response: List<MoveItem>) =
        (response as List<*>?).isNullOrEmpty()

    override fun onAuthStateChanged() = loadItems()

    override fun onRetry() = loadItems()

    /**
     * Holds the subscription of the latest load. Each loadItems call replaces it, and onCleared
     * disposes it so no load outlives the view model.
     */
    private var disposable: Disposable? = null

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    override fun onStatefulDataChanged(data: StatefulData<List<MoveItem>>) {
        // Only a loaded state replaces items, so loading or error states keep the previous list
        // while still being passed to applyStatefulData.
        if (toDataState(data) == DataState.STATE_LOADED) {
            items.value = getValueOrNull(data)
        }
        applyStatefulData(data)
    }

    override fun createItemViewModel(): MoveItemObserver = MoveItemObserver(
        textHelper = textHelper,
        includeDetails = false,
        callback   = ::onItemSelected,
    )

    override fun isAuthRequired() = false

    override fun createFooterViewModel() = footerText

    /**
     * This is a case-insensitive substring test on the name localized for the current country
     * name. For example, the query "BEAM" becomes "beam" and matches a localized name "Solar
     * Beam".
     */
    override fun matchesQuery(item: MoveItem?, query: String) =
        (item as MoveItem).name.getLocalizedValue(countryProvider.getLocalCountryName())
            .lowercase().contains(query.lowercase())

    fun loadItems() {
        // Disposing first stops an earlier query from writing a stale result into responseState
        // after the new one starts.
        disposable?.dispose()
        // The country name is read on every load, so a locale change takes effect on the next
        // retry or auth change.
        val languageCode = countryProvider.getLocalCountryName()
        disposable = responseState.updateBy(
            ChargedMovesSingle(repository, languageCode).asStatefulData()
        )
    }
}
