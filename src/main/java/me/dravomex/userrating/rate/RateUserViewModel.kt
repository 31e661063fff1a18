/*
 * Runs a screen where the user gives another user a rating, may pick a rating option with free
 * text, and may add a tip. The chosen rating selects one entry of allRatingOptions, and every
 * option, tip and visibility LiveData is derived from that entry. The tip amount, the tip item
 * view models and the custom tip field are kept in step by two closeable observers, which
 * dispose() must close. submit() blocks further submits and passes the current choices to
 * onSubmit.
 */
package me.dravomex.userrating.rate

import app.solvatix.RatingViewModelHolder
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MediatorLiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.addCloseableObserver
import dev.icerock.moko.mvvm.livedata.distinct
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mergeWith
import dev.icerock.moko.mvvm.livedata.mediatorOf
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import kotlin.math.min
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorRatingOption
import me.dravomex.network.model.BrideNorRatingOptions
import me.dravomex.network.model.BrideNorRatingType
import me.dravomex.network.model.BrideNorRatingUser
import me.dravomex.network.model.BrideNorTipOption
import app.icons.StringIds

class RateUserViewModel(type: BrideNorRatingType,
                                 val ratingUser: BrideNorRatingUser,
                                 val allRatingOptions: List<BrideNorRatingOptions>,
                                 val onSubmit: (BrideNorRatingUser, Int, BrideNorRatingOption?, Int, String?) -> Unit,
                                 subtitle: StringDesc?,
                                 featureFlags: FeatureFlags
) : RatingViewModelHolder {

    /**
     * Stays null when the user has no username; otherwise HOST uses the host title and every other
     * type uses the guest title.
     */
    val title: LiveData<StringDesc?> = MutableLiveData(
        ratingUser.username?.let { username ->
            if (type == BrideNorRatingType.HOST) {
                StringIds.hostRatingTitle.format(username)

            } else {
                StringIds.guestRatingTitle.format(username)
            }
        }
    )
    val selectedRating = MutableLiveData(0f)
    val ratingHint: LiveData<StringDesc> = MutableLiveData(
        (
            if (type == BrideNorRatingType.GUEST) {
                StringIds.guestRatingHint
            } else {
                StringIds.hostRatingHint
            }
        ).desc()
    )
    /**
     * The float rating is truncated, so 3.7 matches the entry with rating 3; a rating of 0 or
     * below always gives null, even if an entry with rating 0 exists.
     */
    private val selectedRatingOptions = selectedRating.map {
        val result = allRatingOptions.firstOrNull { options -> options.rating == it.toInt() }
        if (it > 0) {
            result
        } else {
            null
        }
    }

    val ratingOptions = selectedRatingOptions.map {
        it?.ratingOptions
    }
    val displayRatingOptions = ratingOptions.map {
        it.isNullOrEmpty().not()
    }
    private val tipOptions = selectedRatingOptions.map {
        it?.tipOptions
    }
    /**
     * Tips need both tip options for this rating and the remote flag "host_tip_enabled" to be
     * true.
     */
    private val isTipEnabled = selectedRatingOptions.map {
        it?.tipOptions != null && featureFlags.remoteConfig.getBoolean("host_tip_enabled")
    }

    val displayTipOptions = tipOptions.mergeWith(isTipEnabled) { tip, isTipEnabled ->
        isTipEnabled && tip != null
    }
    val displayCustomTipField = tipOptions.map {
        (it?.isCustomTipEnabled ?: false) && featureFlags.remoteConfig.getBoolean("host_tip_enabled")
    }
    /**
     * The cap falls back to the last tip value, then to 0: with no max and values 5, 10, 20 the
     * cap is 20.
     */
    private val maxCustomTipAmount = tipOptions.map {
        it?.maxCustomTipAmount
            ?: it?.values?.lastOrNull()?.value
            ?: 0
    }

    /**
     * Cleared on every rating change, so an option picked under an earlier rating never carries
     * over.
     */
    val selectedRatingOption = MediatorLiveData<BrideNorRatingOption?>(null).apply {
        addSource(selectedRating) {
            value = null
        }
    }
    val displayTextField = selectedRatingOption.map {
        it?.hasTextField ?: false
    }
    /**
     * Text is cleared whenever the chosen option changes.
     */
    val freeTextField = MediatorLiveData<String?>(null).apply {
        addSource(selectedRatingOption) {
            value = null
        }
    }
    val submitEnabled = MutableLiveData(true)
    val subtitle = MutableLiveData(subtitle)

    /**
     * Needs a nonzero rating and submitEnabled. If the rating has options, one must be chosen, and
     * its text must be non-empty when it has a text field. An option with hasTextField true and
     * empty text keeps the button disabled.
     */
    val rateButtonEnabled = mediatorOf(
        selectedRating, selectedRatingOption,
        submitEnabled,
        freeTextField
    ) { rating, option, submitEnabled, textField ->
        val hasValidTextField = option != null && !(option.hasTextField == true
                && textField.isNullOrEmpty())

        rating != 0f && submitEnabled && (ratingOptions.value.isNullOrEmpty() || hasValidTextField)
    }

    // A zero tip option is always offered first.
    val tipItemViewModelList = tipOptions.map {
        it?.values?.let {
            listOf(BrideNorTipOption(value = 0)).plus(it)
        }
    }.map { it: List<BrideNorTipOption>? ->
        it?.map {
            // Picking a preset tip empties the custom field and sets the amount. The lambda reads
            // properties declared further down, which works because it only runs on a tap after
            // construction.
            TipOptionViewModel(it.value) { tipValue ->
                customTipFieldValue.value = null
                selectedTipAmount.value = tipValue
            }.apply {
                _isSecondaryButtonHidden.value =
                    tipValue == selectedTipAmount.value
            }
        }
    }

    /**
     * The default is used only if it appears among the tip values; otherwise the default is 0.
     */
    private val defaultTipAmount = tipOptions.map { options ->
        options?.values?.firstOrNull {
            it.value == options.defaultTipAmount
        }?.value ?: 0
    }
    /**
     * Reset to 0 whenever tips become disabled.
     */
    val selectedTipAmount = MediatorLiveData(0).apply {
        addSource(isTipEnabled) { isTipEnabled ->
            if (isTipEnabled.not()) {
                value = 0
            }
        }
    }

    private val selectedTipCloseable = selectedTipAmount.addCloseableObserver { amount ->
        if (amount >= 0) {
            tipItemViewModelList.value?.forEach {
                // Only the item matching the amount is flagged, and no item is flagged while a
                // custom tip is active.
                it._isSecondaryButtonHidden.value = (amount == it.tipValue) && !isCustomTipSelected.value
            }
        }
    }

    val selectedTipAmountText = selectedTipAmount.map {
        StringIds.tipAmountLabel.format(it)
    }

    private val isCustomTipSelected = MutableLiveData(false)
    private val customTipFieldValue = MediatorLiveData<String?>(null).apply {
        addSource(isTipEnabled) {
            value = null
        }
    }

    // The layout binding reads the custom tip flag and field from outside the class.
    val customTipSelectedLiveData get() = isCustomTipSelected
    val customTipFieldLiveData get() = customTipFieldValue

    /**
     * distinct() ends the write-back loop. With a cap of 100, typing "150" writes "100", which
     * fires once more and then settles. Typing "abc" or "-5" writes "", which fires again, clears
     * custom mode and restores the default amount.
     */
    private val customTipFieldCloseable = customTipFieldValue.distinct().addCloseableObserver {
        if (it.isNullOrEmpty()) {
            isCustomTipSelected.value = false
            selectedTipAmount.value = defaultTipAmount.value
        } else {
            // On first entry into custom mode, every preset item is unflagged.
            if (isCustomTipSelected.value.not()) {
                tipItemViewModelList.value?.forEach {
                    it._isSecondaryButtonHidden.value = false
                }
            }
            isCustomTipSelected.value = true
            val customTipAmount = it
                .toIntOrNull()
                ?.takeIf { it >= 0 }
            if (customTipAmount != null) {
                val cappedValue = min(customTipAmount, maxCustomTipAmount.value)
                customTipFieldValue.value = cappedValue.toString()
                selectedTipAmount.value = cappedValue
            } else {
                customTipFieldValue.value = ""
                selectedTipAmount.value = 0
            }
        }
    }

    /**
     * This and displayRateAndTipButton are complementary, so exactly one of the two buttons is
     * shown.
     */
    val displayRateButton = selectedTipAmount.map {
        it <= 0
    }
    val displayRateAndTipButton = selectedTipAmount.map {
        it > 0
    }

    val rateButtonLabel: LiveData<StringDesc> = MutableLiveData(
        StringIds.rateUserButtonLabel.format(ratingUser.username ?: "")
    )

    /**
     * Both observers stay attached until this is called.
     */
    fun dispose() {
        selectedTipCloseable.close()
        customTipFieldCloseable.close()
    }

    fun submit() {
        // Disables the rate button through rateButtonEnabled, and nothing here turns it back on.
        submitEnabled.value = false
        val rating: Int = selectedRating.value.toInt()
        val selectedRatingOption = this.selectedRatingOption.value
        val selectedTipAmount = this.selectedTipAmount.value
        // Text is sent only when the chosen option has a text field; otherwise null is sent, even
        // if text remains.
        val textFieldValue = freeTextField.value.takeIf {
            selectedRatingOption?.hasTextField == true
        }
        onSubmit(
            ratingUser,
            rating,
            selectedRatingOption,
            selectedTipAmount,
            textFieldValue
        )

    }
}
