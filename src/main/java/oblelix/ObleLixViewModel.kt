package oblelix

import androidx.lifecycle.MutableLiveData
import me.dravomex.extensions.ifNotNull
import app.observable.d_2
import app.observable.f_2
import p9.a_2
import ui.text.e_2

class ObleLixViewModel(
    var pendingNavigation: (() -> Unit)? = null
) {

    var lastNavigation: (() -> Unit)? = null

    /**
     * Only this class, through updateState, can change lastNavigation.
     */
    private set
    val brideNorHeader: f_2<a_2?> = f_2(null)
    val joinStatus: f_2<e_2?> = f_2<e_2?>(null)
    val brideNorState: f_2<e_2?> = f_2<e_2?>(null)

    val isLoading: d_2<Boolean> = joinStatus.ifNotNull()
    val hasRaidHeader: d_2<Boolean> = brideNorHeader.ifNotNull()

    val rateInfo: f_2<e_2?> = f_2<e_2?>(null)
    val rateHost: f_2<a_2?> = f_2<a_2?>(null)
    val hasRateInfo: d_2<Boolean> = rateInfo.ifNotNull()

    val paymentInfo: f_2<e_2?> = f_2<e_2?>(null)
    val rateGuest: f_2<a_2?> = f_2<a_2?>(null)
    val hasPaymentInfo: d_2<Boolean> = paymentInfo.ifNotNull()

    /**
     * Every call replaces all observable values, and an omitted argument clears its field to null.
     * The navigation callbacks keep their current values unless they are passed. Each cast fails
     * if that field's a is not a MutableLiveData.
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
        (this.brideNorHeader.a as MutableLiveData<a_2?>).value = brideNorHeader
        (this.joinStatus.a as MutableLiveData<e_2?>).value = joinStatus
        (this.brideNorState.a as MutableLiveData<e_2?>).value = brideNorState
        (this.rateInfo.a as MutableLiveData<e_2?>).value = rateInfo
        (this.rateHost.a as MutableLiveData<a_2?>).value = null
        (this.paymentInfo.a as MutableLiveData<e_2?>).value = paymentInfo
        (this.rateGuest.a as MutableLiveData<a_2?>).value = null
        // Navigation callbacks are stored only after all observable values are set.
        this.lastNavigation = lastNavigation
        this.pendingNavigation = pendingNavigation
    }
}
