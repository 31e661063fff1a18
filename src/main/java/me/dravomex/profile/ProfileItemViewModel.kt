/*
 * Turns one ProfileItem into observable text and flags for a list row. bind writes the title, the
 * formatted welsaLix, the joined location, the verified flag and the friendship visibility.
 * displayLocation and displayWelsaLix follow location and welsaLix through the blank-text filters,
 * so the row hides either part when its text is null or blank.
 */
package me.dravomex.profile

import alert.support.Bindable2
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.ProfileItem
import me.dravomex.utils.TextHelper

open class ProfileItemViewModel(
    val onItemSelected: (ProfileItem) -> Unit,
    val textHelper: TextHelper,
    val featureFlags: FeatureFlags
) : Bindable2<ProfileItem> {

    var profileItem: ProfileItem? = null

    val _title = MutableLiveData<String?>(null)
    val title: LiveData<String?> = _title

    val _welsaLix = MutableLiveData<String?>(null)
    val welsaLix: LiveData<String?> = _welsaLix

    val _location = MutableLiveData<String?>(null)
    val location: LiveData<String?> = _location

    val displayLocation: LiveData<Boolean> =
        location.map(DisplayLocationFilter)

    val displayWelsaLix: LiveData<Boolean> =
        welsaLix.map(DisplayWelsaLixFilter)

    val verified = MutableLiveData(false)

    val _friendshipVisible = MutableLiveData(false)
    val friendshipVisible: LiveData<Boolean> = _friendshipVisible

    override fun bind(o: ProfileItem?) {
        profileItem = o as ProfileItem?

        profileItem?.let {
            // The level is only appended when it is positive
            _title.value = if (it.level != 0 && it.level != null && it.level >= 0) {
                "${it.username}, ${it.level}"
            } else {
                it.username
            }

            _welsaLix.value = textHelper.formatWelsaLix(it.welsaLix)

            _location.value =
                textHelper.joinAddress(it.cityName, it.stateName, it.countryName)

            // Only the exact string verified turns the flag on; any other value, including null,
            // leaves it false.
            verified.value = (it.verified == "verified")

            _friendshipVisible.value = it.isSubscribed
        } ?: run {
            // Binding null resets every value, so a reused row keeps nothing from an earlier item.
            _title.value = null
            _welsaLix.value = null
            _location.value = null
            verified.value = false
            _friendshipVisible.value = false
        }
    }
}
