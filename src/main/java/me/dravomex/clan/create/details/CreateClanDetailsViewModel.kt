/*
 * Keeps the clan details form state: name and description input, error texts, a loading flag, and
 * the color and logo pickers. It sends navigation and message events to a View2. Picking a color
 * or logo stores it in selectedColor or selectedLogo and flags the matching picker entry. The
 * handlers in this package read those selections for analytics, toggle loading around a create
 * call, and write the error fields. Params.clanLocation being null marks a worldwide clan.
 */
package me.dravomex.clan.create.details

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.clan.ClanStore
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import kotlinx.parcelize.Parcelize
import app.logging.Logger2
import me.dravomex.clan.ClanAnalytics
import me.dravomex.clan.ClanColor
import me.dravomex.clan.ClanLogo
import app.observable.distinct
import app.observable.map
import me.dravomex.extensions.ifNotNull
import me.dravomex.network.model.ClanLocation
import app.observable.MutableObservableData
import app.clan3.ClanLogoState
import app.clan3.ColorPickerState
import app.logging2.ErrorReporter
import dev.icerock.moko.resources.desc.StringDesc as TextDesc
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import viewmodel.BaseViewModel

class CreateClanDetailsViewModel(
    val params: Params,
    val clanManager: ClanStore,
    val analytics: ClanAnalytics,
    val crashlytics: ErrorReporter,
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag: String = "ClanDetailsViewModel"

    interface View2 {
        fun navigate(event: NavigationEvent)
        fun showMessage(message: TextDesc)
    }

    /**
     * Events dispatched here run on the main looper against the attached View2; every handler and
     * action in this package reaches the view through it.
     */
    val events: EventsDispatcher<View2> = EventsDispatcher(createExecutorOnMainLooper())

    val nameText = MutableObservableData<String?>(null)

    val nameError = MutableObservableData<TextDesc?>(null).apply { ifNotNull() }

    val name = MutableObservableData("")

    val existsError = MutableObservableData<TextDesc?>(null).apply { ifNotNull() }

    /** The description input; the create button checks its length. */
    val description = MutableObservableData("")

    val descriptionError = MutableObservableData<TextDesc?>(null)

    val loading = MutableObservableData(false)
    val loadingState = loading.distinct()
    /** The create button is disabled while a create request runs. */
    val createButtonEnabled = loading.map { it != true }

    /**
     * One picker entry per ClanColor.all, each calling back into onColorSelected with its own hex.
     */
    val colorPickerViewModels = ClanColor.all.map { ColorPickerState(it.hex, ::onColorSelected) }

    val logoPickerViewModels = ClanLogo.all.map { ClanLogoState(it, ::onLogoSelected) }

    var selectedLogo: ClanLogo = ClanLogo.default
    var selectedColor = ClanColor.Primary.hex

    /**
     * Kotlin runs initializers and init blocks in source order, so this block must stay below the
     * two picker lists or the calls would iterate null lists. It sets the first flags so the
     * defaults show as picked.
     */
    init {
        onLogoSelected(ClanLogo.default)
        onColorSelected(ClanColor.Primary.hex)
    }

    /**
     * Sets isExpanded true only on entries whose color equals the given hex; a hex that matches no
     * entry clears every flag.
     */
    fun onColorSelected(color: String) {
        selectedColor = color

        colorPickerViewModels.forEach {
            it.isExpanded.value = color == it.color
        }

        // every logo preview is tinted with the chosen color
        logoPickerViewModels.forEach {
            (it.errorMessage.liveData as MutableLiveData<String>).value = color
        }
    }

    /**
     * Sets isUploading true only on the entry holding this logo and false on all others.
     */
    fun onLogoSelected(logo: ClanLogo) {
        this.selectedLogo = logo

        this.logoPickerViewModels.forEach {
            it.isUploading.value = logo == it.clanLogo
        }
    }

    sealed class NavigationEvent : Parcelable {
        @Parcelize
        data class ClanCreated(val clanId: String?) : NavigationEvent()

        @Parcelize
        object Dismissed : NavigationEvent()
    }

    @Parcelize data class Params(val clanLocation: ClanLocation?) : Parcelable
}
