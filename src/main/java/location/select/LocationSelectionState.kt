/*
 * Tracks a three-level location choice of origin, destination and current, where each level
 * depends on the one above, so setting a level clears every level below it. Each setter updates
 * the stored item and publishes its name as LiveData. For the first two levels it also updates a
 * selected flag. The getters and LiveData views are read-only, so changes go only through the
 * setters.
 */
package location.select

import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import me.dravomex.network.model.LocationItem

class LocationSelectionState {

    private var _originLocation: LocationItem? = null
    private var _destinationLocation: LocationItem? = null
    private var _currentLocation: LocationItem? = null

    val originLocation: LocationItem? get() = _originLocation
    val destinationLocation: LocationItem? get() = _destinationLocation
    val currentLocation: LocationItem? get() = _currentLocation

    private val _originName = MutableLiveData<String?>(null)
    val originName: LiveData<String?> = _originName
    private val _destinationName = MutableLiveData<String?>(null)
    val destinationName: LiveData<String?> = _destinationName
    private val _currentName = MutableLiveData<String?>(null)
    val currentName: LiveData<String?> = _currentName

    /**
     * Only origin and destination have selected flags; both start false and become true for any
     * non-null item.
     */
    private val _originSelected = MutableLiveData(false)
    val originSelected: LiveData<Boolean> = _originSelected
    private val _destinationSelected = MutableLiveData(false)
    val destinationSelected: LiveData<Boolean> = _destinationSelected

    fun setCurrentLocation(item: LocationItem?) {
        _currentLocation = item
        _currentName.value = item?.name
    }

    fun setOriginLocation(item: LocationItem?) {
        _originLocation = item
        _originName.value = item?.name
        _originSelected.value = item != null
        // Reset the destination and current selections on change.
        setDestinationLocation(null)
        setCurrentLocation(null)
    }

    fun setDestinationLocation(item: LocationItem?) {
        _destinationLocation = item
        _destinationName.value = item?.name
        _destinationSelected.value = item != null
        // Reset the current selection on change.
        setCurrentLocation(null)
    }

    /** The country, state and city picks, in the chain's order (the boost screen's names for the three levels). */
    fun selectCountry(item: LocationItem?) = setOriginLocation(item)

    /**
     * Choosing a state clears the city, because setDestinationLocation resets the current
     * location.
     */
    fun selectState(item: LocationItem?) = setDestinationLocation(item)

    fun selectCity(item: LocationItem?) = setCurrentLocation(item)
}
