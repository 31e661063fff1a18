package app.subscription

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDirections
import alert.support.Bindable2
import app.databinding.SubscriptionDetailsBinding3
import app.databinding.SubscriptionDetailsBindingBase
import app.databinding.SubscriptionPacketsBinding2
import app.observable.ObservableData
import app.ui2.BindingRecyclerAdapter
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import me.pokemate.R

// What the subscription details screen (me.dravomex.subscription.details.SubscriptionDetailsFragment) and its
// header fade (SubscriptionFadeListener) name under other forms than the classes that are in.

/** The screen's toolbar: the header include of fragment_subscription_details. */
val SubscriptionDetailsBinding3.tbSubDetails get() = header

/** The benefit list of the content. */
val SubscriptionDetailsBindingBase.recyclerView get() = rvBenefits

/** The status header that fades out while the benefit list scrolls, and its placeholder that shrinks with it. */
val SubscriptionDetailsBindingBase.detailsFadeView get() = llScreenHeader
val SubscriptionDetailsBindingBase.detailsFadeLayout get() = llScreenHeaderInvisible

/** The packets screen's fading header and placeholder (as SubscriptionPacketsFadeListener uses them). */
val SubscriptionPacketsBinding2.packetsFadeView get() = packetsLayout
val SubscriptionPacketsBinding2.packetsFadeLayout get() = emptyLayout

/** Listens to the dispatcher's events while the owner is resumed. */
fun <T : Any> EventsDispatcher<T>.bind(eventsListener: T, owner: LifecycleOwner) = bind(owner, eventsListener)

/** Observes the data for the owner's lifecycle. */
fun <T> ObservableData<T>.bindData(owner: LifecycleOwner, observer: (T?) -> Unit) = liveData.observe(owner) { observer(it) }

/** A binding list whose rows all bind one kind of view model, made by factory. */
class BenefitBindingAdapter<Model : Any>(owner: LifecycleOwner, layout: (Model) -> Int, factory: () -> Bindable2<Model>) :
    BindingRecyclerAdapter<Model, Bindable2<Model>>(owner, layout, factory)

/** Sign-in (to_auth), saying whether the privacy policy must be accepted there. */
class ToAuthRedirectDirections(val isPrivacyPolicyMandatory: Boolean = false) : NavDirections {
    override val actionId: Int = R.id.to_auth
    override val arguments: Bundle get() = Bundle().apply { putBoolean("isPrivacyPolicyMandatory", isPrivacyPolicyMandatory) }
}
