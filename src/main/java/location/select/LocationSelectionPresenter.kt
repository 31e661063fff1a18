/*
 * Binds one location item for a selector row: bind stores it as selectedLocation and publishes its
 * name, while onLocationSelected is only stored here.
 */
package location.select

import alert.support.Bindable2
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import me.dravomex.network.model.LocationItem

class LocationSelectionPresenter(
    val onLocationSelected: (LocationItem?) -> Unit
) : Bindable2<LocationItem?> {

    var selectedLocation: LocationItem? = null

    val locationName = MutableLiveData<String?>(null)

    override fun bind(data: LocationItem?) {
        selectedLocation = data
        locationName.value = data?.name
    }
}
