/*
 * Holds one tip amount, its formatted label and the callback to run with it. It also holds a
 * hidden flag for the secondary button.
 */
package me.dravomex.userrating.rate

import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map

import me.dravomex.extensions.format
import app.icons.StringIds

class TipOptionViewModel(
    val tipValue: Int,
    val onTipSelected: (Int) -> Unit,
) {
    val label = format(
        StringIds.tipOption,
        tipValue
    )
    val _isSecondaryButtonHidden: MutableLiveData<Boolean> =
        MutableLiveData(false)
    /**
     * Inverse of the hidden flag: setting _isSecondaryButtonHidden to true makes this emit false.
     */
    val displaySecondaryButton: LiveData<Boolean> = _isSecondaryButtonHidden.map { isHidden ->
        !isHidden
    }
}
