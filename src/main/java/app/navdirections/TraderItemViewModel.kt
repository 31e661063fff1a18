/*
 * Fills observable fields for one trader list row from a TraderItem: the other user's name and
 * premium badge, plus the date and both image URLs from the last trade offer. Each bind rewrites
 * every field. A null item, or one with no offer, resets the fields to null and premium to false.
 */
package app.navdirections

import java.util.Objects
import app.logging.Logger2
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.TraderItem
import me.dravomex.network.model.UserPreview
import app.observable.MutableObservableData
import app.observable.ObservableData
import alert.support.Bindable2
import alert.support.DateFormatting

/**
 * Model class to represent a single trader item
 */
class TraderItemViewModel(
    val onUserClick: ((UserPreview) -> Unit)?,
    val onItemClick: ((TraderItem) -> Unit)?,
    val dateUtils: DateFormatting,
    val featureFlags: FeatureFlags,
    val logger: Logger2) : Bindable2<Any> {

    var selectedItem: TraderItem? = null

    private val _userName = MutableObservableData<String?>(null)
    val userNameView: ObservableData<String?> = _userName

    private val _dateText = MutableObservableData<String?>(null)
    val dateTextView: ObservableData<String?> = _dateText

    val _pokemonName = MutableObservableData<String?>(null)
    val pokemonNameView: ObservableData<String?> = _pokemonName

    val _counterpartText = MutableObservableData<String?>(null)
    val counterpartNameView: ObservableData<String?> = _counterpartText

    val _isPremium = MutableObservableData<Boolean?>(false)
    val isPremiumView: ObservableData<Boolean?> = _isPremium

    override fun bind(param: Any?) {
        // Any non-null param that is not a TraderItem throws ClassCastException here.
        val selectedItem1 = param as TraderItem?
        selectedItem = selectedItem1

        val traderDate = selectedItem1?.lastTradeOffer?.sendDate

        // Falls back to the send timestamp when the date string is missing or can't be localized
        val textDate = traderDate?.let { dateUtils.localizeHttpDate(it) }
            ?: selectedItem1?.lastTradeOffer?.sendDateTimestampSeconds?.let { dateUtils.formatShortDateTime(it.toLong() * 1000) }

        // In the fallback, seconds are widened to Long before being multiplied into milliseconds
        // for formatShortDateTime, so 90 becomes 90000 and large second counts stay in Long range.
        // The text is null when neither value is usable.
        _dateText.value = textDate

        val pokemon = selectedItem1?.lastTradeOffer?.offereePokemon
        // Both row images use imageUrl: the offeree's side here and the offerer's side as the
        // counterpart below.
        _pokemonName.value = pokemon?.imageUrl

        val counterpart = selectedItem1?.lastTradeOffer?.offererPokemon
        _counterpartText.value = counterpart?.imageUrl

        val otherUser = selectedItem1?.otherUser
        _userName.value = otherUser?.username
        // Subscribers always get the premium badge
        _isPremium.value = if (otherUser?.isSubscribed == true) {
            Objects.requireNonNull(featureFlags)
            true
        } else {
            false
        }
    }

}
