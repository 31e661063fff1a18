/*
 * Maps a bound SubscriptionBenefit onto four observable fields for a benefit row: a localized
 * description, a drawable resource id, an optional stroke color hex and a description that depends
 * on selection and focus. bind stores the benefit and sets all four fields from its subtype.
 * setSelected and setFocused later recompute only the selection-dependent description from that
 * stored benefit and the two flags. Binding null clears every field.
 */
package me.dravomex.subscription.packets

import app.observable.mergeWith
import app.icons.DrawableIds
import app.icons.StringIds
import me.dravomex.extensions.format
import me.dravomex.subscription.model.SubscriptionBenefit
import app.observable.MutableObservableData
import dev.icerock.moko.resources.desc.desc
import recognition.getDescription as getBenefitDescription
import app.ui.style.toPrimaryColor
import alert.support.Bindable2
import text.StringDesc

class SubscriptionBenefitItemViewModel : Bindable2<SubscriptionBenefit> {

    /**
     * The selected and focused flags are not reset by bind, so a rebound row keeps its previous
     * flags until setSelected or setFocused changes them.
     */
    private var selected: Boolean = false
    private var focused: Boolean = false
    /**
     * This is the last bound benefit, which setSelected and setFocused reuse. It becomes null
     * after bind(null).
     */
    private var benefit: SubscriptionBenefit? = null
    /**
     * Holds the localized description chosen per benefit subtype in bind.
     */
    @JvmField val icon = MutableObservableData<StringDesc?>(null)
    @JvmField val tintedIcon = MutableObservableData<StringDesc?>(null)
    /**
     * Holds a drawable resource id chosen per benefit subtype.
     */
    @JvmField val title = MutableObservableData<Int?>(null)
    /**
     * Holds the hex stroke color, or null when the row gets no stroke.
     */
    @JvmField val strokeColor = MutableObservableData<String?>(null)

    init {
        // Combines the icon resource with its tint color; the result is not kept.
        title.mergeWith(strokeColor) { icon, color -> icon to color }
    }

    override fun bind(data: SubscriptionBenefit?) {
        // The benefit is stored here so that later flag changes are computed against it.
        val item = data.also { benefit = it }

        // This when is an expression without else, so it must cover every subtype. A new subtype
        // will not compile until it gets a branch. InstantCoin formats its coin amount together
        // with a color description, and uses 0 when coinAmount is null.
        icon.value = item?.let {
            when (it) {
                is SubscriptionBenefit.InstantCoin -> StringIds.instantCoin.format(
                    it.coinAmount ?: 0, StringIds.toPrimaryColor().desc()
                )
                is SubscriptionBenefit.DistinguishedProfiles -> StringIds.distinguishedProfiles.desc()
                is SubscriptionBenefit.RemoveAds -> StringIds.removeAds.desc()
                is SubscriptionBenefit.DailyFreeAutoJoin -> StringIds.dailyFreeAutoJoin.desc()
                is SubscriptionBenefit.DailyReservationDiscount -> StringIds.dailyReservationDiscount.desc()
                is SubscriptionBenefit.DailyFreeCreateBrideNor -> StringIds.dailyFreeCreateBrideNor.desc()
                is SubscriptionBenefit.DailyRewards2x -> StringIds.dailyRewards2x.desc()
                is SubscriptionBenefit.DailyFreePromotion -> StringIds.dailyFreePromotion.desc()
                is SubscriptionBenefit.InstantKick -> StringIds.instantKick.desc()
            }
        }

        // Depends on the current flags, which may have been set before this bind.
        tintedIcon.value = item?.getBenefitDescription(selected, focused)

        title.value = item?.let {
            when (it) {
                is SubscriptionBenefit.InstantCoin -> DrawableIds.iconRes_key.drawableResId
                is SubscriptionBenefit.DistinguishedProfiles -> DrawableIds.iconRes_errorProfile.drawableResId
                is SubscriptionBenefit.RemoveAds -> DrawableIds.iconRes_lock.drawableResId
                is SubscriptionBenefit.DailyFreeAutoJoin -> DrawableIds.iconRes_autoPlay.drawableResId
                is SubscriptionBenefit.DailyReservationDiscount -> DrawableIds.iconRes_receiptReceive.drawableResId
                is SubscriptionBenefit.DailyFreeCreateBrideNor -> DrawableIds.iconRes_people.drawableResId
                is SubscriptionBenefit.DailyRewards2x -> DrawableIds.iconRes_dailyRewards.drawableResId
                is SubscriptionBenefit.DailyFreePromotion -> DrawableIds.iconRes_keyHole.drawableResId
                is SubscriptionBenefit.InstantKick -> DrawableIds.iconRes_close.drawableResId
            }
        }

        // For example, RemoveAds or InstantKick gives "#874DD1", while InstantCoin,
        // DistinguishedProfiles, DailyRewards2x and a null item give null.
        strokeColor.value = when (item) {
            is SubscriptionBenefit.InstantCoin,
            is SubscriptionBenefit.DistinguishedProfiles -> null

            is SubscriptionBenefit.RemoveAds,
            is SubscriptionBenefit.DailyFreeAutoJoin,
            is SubscriptionBenefit.DailyReservationDiscount,
            is SubscriptionBenefit.DailyFreeCreateBrideNor -> "#874DD1"

            is SubscriptionBenefit.DailyRewards2x -> null

            is SubscriptionBenefit.DailyFreePromotion,
            is SubscriptionBenefit.InstantKick -> "#874DD1"

            null -> null
        }
    }

    /**
     * Only the selection-dependent description is recomputed, and the other fields stay as bind
     * left them. Before any bind, benefit is null, so tintedIcon becomes null.
     */
    fun setSelected(selected: Boolean) {
        this.selected = selected
        tintedIcon.value = benefit?.getBenefitDescription(selected, focused)
    }

    fun setFocused(focused: Boolean) {
        this.focused = focused
        tintedIcon.value = benefit?.getBenefitDescription(selected, focused)
    }
}
