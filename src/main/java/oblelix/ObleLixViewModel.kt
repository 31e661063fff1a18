package oblelix

import androidx.lifecycle.MutableLiveData
import me.dravomex.extensions.ifNotNull
import app.observable.ObservableData
import app.observable.MutableObservableData
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.desc.StringDesc

class ObleLixViewModel(
    var pendingNavigation: (() -> Unit)? = null
) {

    var lastNavigation: (() -> Unit)? = null

    /**
     * Only this class, through updateState, can change lastNavigation.
     */
    private set
    val brideNorHeader: MutableObservableData<ImageResource?> = MutableObservableData(null)
    val joinStatus: MutableObservableData<StringDesc?> = MutableObservableData<StringDesc?>(null)
    val brideNorState: MutableObservableData<StringDesc?> = MutableObservableData<StringDesc?>(null)

    val isLoading: ObservableData<Boolean> = joinStatus.ifNotNull()
    val hasRaidHeader: ObservableData<Boolean> = brideNorHeader.ifNotNull()

    val rateInfo: MutableObservableData<StringDesc?> = MutableObservableData<StringDesc?>(null)
    val rateHost: MutableObservableData<ImageResource?> = MutableObservableData<ImageResource?>(null)
    val hasRateInfo: ObservableData<Boolean> = rateInfo.ifNotNull()

    val paymentInfo: MutableObservableData<StringDesc?> = MutableObservableData<StringDesc?>(null)
    val rateGuest: MutableObservableData<ImageResource?> = MutableObservableData<ImageResource?>(null)
    val hasPaymentInfo: ObservableData<Boolean> = paymentInfo.ifNotNull()

    fun show(
        headerImage: ImageResource? = null,
        warningMessage: StringDesc? = null,
        headerMessage: StringDesc? = null,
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
     * Every call replaces all observable values, and an omitted argument clears its field to null.
     * The navigation callbacks keep their current values unless they are passed. Each cast fails
     * if that field's a is not a MutableLiveData.
     */
    fun updateState(
        brideNorHeader: ImageResource? = null,
        brideNorState: StringDesc? = null,
        joinStatus: StringDesc? = null,
        rateInfo: StringDesc? = null,
        rateGuest: ImageResource? = null,
        paymentInfo: StringDesc? = null,
        paymentInfoAction: ImageResource? = null,
        lastNavigation: (()-> Unit)? = this.lastNavigation,
        pendingNavigation: (()-> Unit)? = this.pendingNavigation,
    ) {
        (this.brideNorHeader.liveData as MutableLiveData<ImageResource?>).value = brideNorHeader
        (this.joinStatus.liveData as MutableLiveData<StringDesc?>).value = joinStatus
        (this.brideNorState.liveData as MutableLiveData<StringDesc?>).value = brideNorState
        (this.rateInfo.liveData as MutableLiveData<StringDesc?>).value = rateInfo
        (this.rateHost.liveData as MutableLiveData<ImageResource?>).value = null
        (this.paymentInfo.liveData as MutableLiveData<StringDesc?>).value = paymentInfo
        (this.rateGuest.liveData as MutableLiveData<ImageResource?>).value = null
        // Navigation callbacks are stored only after all observable values are set.
        this.lastNavigation = lastNavigation
        this.pendingNavigation = pendingNavigation
    }
}
