/*
 * Holds a screen's observable state, made of seven nullable fields and two navigation callbacks.
 * Each change goes through updateState, which overwrites all seven fields together, so any field
 * left out resets to null. show and showEmpty are narrower entry points that map their own
 * arguments onto it, and the Boolean views are derived from their fields.
 */
package oblelix

import androidx.lifecycle.MutableLiveData
import me.dravomex.extensions.ifNotNull
import app.observable.ObservableData
import app.observable.MutableObservableData
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.ImageResource as a_2
import app.observable.ObservableData as d_2
import ui.text.e_2
import app.observable.MutableObservableData as f_2

class ObleLixViewModel(
    var pendingNavigation: (() -> Unit)? = null
) {

    var lastNavigation: (() -> Unit)? = null

    /**
     * Only updateState assigns lastNavigation; code outside the class can read it but not set it.
     */
    private set
    val brideNorHeader: f_2<a_2?> = f_2(null)
    val joinStatus: f_2<e_2?> = f_2<e_2?>(null)
    val brideNorState: f_2<e_2?> = f_2<e_2?>(null)

    /**
     * isLoading is derived from joinStatus and hasRaidHeader from brideNorHeader, each through
     * ifNotNull.
     */
    val isLoading: d_2<Boolean> = joinStatus.ifNotNull()
    val hasRaidHeader: d_2<Boolean> = brideNorHeader.ifNotNull()

    val rateInfo: f_2<e_2?> = f_2<e_2?>(null)
    val rateHost: f_2<a_2?> = f_2<a_2?>(null)
    val hasRateInfo: d_2<Boolean> = rateInfo.ifNotNull()

    val paymentInfo: MutableObservableData<StringDesc?> = MutableObservableData<StringDesc?>(null)
    val rateGuest: MutableObservableData<ImageResource?> = MutableObservableData<ImageResource?>(null)
    val hasPaymentInfo: ObservableData<Boolean> = paymentInfo.ifNotNull()

    /**
     * mainButtonClick defaults to the current pendingNavigation, read at each call, so show
     * without it keeps that callback; it never passes lastNavigation, which therefore stays
     * unchanged.
     */
    fun show(
        headerImage: ImageResource? = null,
        headerMessage: StringDesc? = null,
        warningMessage: StringDesc? = null,
        mainButtonTitle: StringDesc? = null,
        mainButtonClick: (() -> Unit)? = pendingNavigation,
    ) = updateState(
        brideNorHeader = headerImage,
        brideNorState = warningMessage,
        joinStatus = headerMessage,
        rateInfo = mainButtonTitle,
        pendingNavigation = mainButtonClick,
    )

    /**
     * Maps iconRes to brideNorHeader, title to joinStatus and subtitle to brideNorState, and
     * clears every other field.
     */
    fun showEmpty(iconRes: ImageResource?, title: StringDesc?, subtitle: StringDesc?) =
        show(iconRes, title, warningMessage = subtitle)

    /**
     * The rateGuest parameter fills the rateHost field and paymentInfoAction fills the rateGuest
     * field. The casts throw ClassCastException if a liveData is not a MutableLiveData, and
     * LiveData's value setter must run on the main thread.
     */
    fun updateState(
        brideNorHeader: a_2? = null,
        brideNorState: e_2? = null,
        joinStatus: e_2? = null,
        rateInfo: e_2? = null,
        rateGuest: a_2? = null,
        paymentInfo: e_2? = null,
        paymentInfoAction: a_2? = null,
        lastNavigation: (()-> Unit)? = this.lastNavigation,
        pendingNavigation: (()-> Unit)? = this.pendingNavigation,
    ) {
        (this.brideNorHeader.liveData as MutableLiveData<ImageResource?>).value = brideNorHeader
        (this.joinStatus.liveData as MutableLiveData<StringDesc?>).value = joinStatus
        (this.brideNorState.liveData as MutableLiveData<StringDesc?>).value = brideNorState
        (this.rateInfo.liveData as MutableLiveData<StringDesc?>).value = rateInfo
        (this.rateHost.liveData as MutableLiveData<ImageResource?>).value = rateGuest
        (this.paymentInfo.liveData as MutableLiveData<StringDesc?>).value = paymentInfo
        (this.rateGuest.liveData as MutableLiveData<ImageResource?>).value = paymentInfoAction
        // Both callbacks default to their current values, so they change only when passed
        // explicitly.
        this.lastNavigation = lastNavigation
        this.pendingNavigation = pendingNavigation
    }
}
