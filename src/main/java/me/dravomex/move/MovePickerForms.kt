package me.dravomex.move

import alert.support.CountryProvider
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.metadata.query.PokemonTypeStyles
import app.observable.MutableObservableData
import auth.AuthManager
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonAtom
import me.dravomex.metadata.PokemonDefinitions
import moves.MoveRepository
import ui.text.ResourceStringDesc

// The call forms the single fast and multiple charged move pickers read, over the classes that are in.

/** Sets the value (the fast move picker's name for it). */
fun <T> MutableObservableData<T>.value2(value: T?) = setValue(value)

/** The AndroidX LiveData behind a moko LiveData. */
val <T> dev.icerock.moko.mvvm.livedata.LiveData<T>.liveData: androidx.lifecycle.LiveData<T> get() = ld()

/** The error reporter itself: the pickers read it as the value of a lazy. */
val ErrorReporter.value: ErrorReporter get() = this

/** Hands the picked moves to a charged move row. */
fun MultipleChargedDorroRoItemViewModel.setSelectedMoves(moves: List<MoveItem>?) {
    selectedMoves = moves
}

/** The text of a string resource, in the form the charged move picker builds its title from. */
fun StringDesc.Companion.Resource(res: StringResource): ResourceStringDesc = ResourceStringDesc(res)

/** The charged move picker's view model, with its arguments under the names its dialog passes them by. */
fun MultipleChargedDorroRoViewModel(
    skillTypeHelper: PokemonTypeStyles,
    localeProvider: MoveRepository,
    localeUtils: CountryProvider,
    pokemon: PokemonAtom?,
    definitions: PokemonDefinitions,
    selectedMoves: List<MoveItem>,
    authManager: AuthManager,
    logDispatcher: LogDispatcher,
): MultipleChargedDorroRoViewModel = MultipleChargedDorroRoViewModel(
    repository = skillTypeHelper, moveRepository = localeProvider, languageProvider = localeUtils, pokemon = pokemon,
    definitions = definitions, initialMoves = selectedMoves, authManager = authManager, logger = logDispatcher
)

/** The charged move picker's state, under the name its dialog subscribes to. */
val MultipleChargedDorroRoViewModel.responseObservable: app.observable.ObservableData<app.resource.Resource<List<MoveItem>>> get() = observableResponse
