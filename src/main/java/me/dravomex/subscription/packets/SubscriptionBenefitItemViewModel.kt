package me.dravomex.subscription.packets

import dev.icerock.moko.mvvm.livedata.d
import app.icons.DrawableIds
import app.icons.StringIds
import me.dravomex.extensions.format
import me.dravomex.subscription.model.SubscriptionBenefit
import app.observable.MutableObservableData
import observable.resolve
import raid.getIntValue
import recognition.getBenefitDescription
import style.toPrimaryColor
import alert.support.Bindable2
import text.StringDesc

/**
 * Binds one SubscriptionBenefit to observable fields. The selected and focused flags are not reset
 * by bind, so they carry over to the next benefit bound here.
 */
class SubscriptionBenefitItemViewModel : Bindable2<SubscriptionBenefit> {

    private var selected: Boolean = false
    private var focused: Boolean = false
    private var benefit: SubscriptionBenefit? = null
    val icon = MutableObservableData<StringDesc?>(null)
    val tintedIcon = MutableObservableData<StringDesc?>(null)
    val title = MutableObservableData<Int?>(null)
    val strokeColor = MutableObservableData<String?>(null)

    init {
        // Combines the icon resource with its tint color; the result is not kept.
        title.d(strokeColor) { icon, color -> icon to color }
    }

    override fun bind(data: SubscriptionBenefit?) {
        // The benefit is stored first so later setSelected and setFocused calls recompute
        // tintedIcon for it. A null bind sets every field to null.
        val item = data.also { benefit = it }

        // icon gets the benefit's text, not a drawable. InstantCoin formats its coin amount, and a
        // missing amount shows as 0.
        icon.value = item?.let {
            when (it) {
                is SubscriptionBenefit.InstantCoin -> StringIds.instantCoin.format(
                    it.coinAmount ?: 0, StringIds.toPrimaryColor().resolve()
                )
                is SubscriptionBenefit.DistinguishedProfiles -> StringIds.distinguishedProfiles.resolve()
                is SubscriptionBenefit.RemoveAds -> StringIds.removeAds.resolve()
                is SubscriptionBenefit.DailyFreeAutoJoin -> StringIds.dailyFreeAutoJoin.resolve()
                is SubscriptionBenefit.DailyReservationDiscount -> StringIds.dailyReservationDiscount.resolve()
                is SubscriptionBenefit.DailyFreeCreateBrideNor -> StringIds.dailyFreeCreateBrideNor.resolve()
                is SubscriptionBenefit.DailyRewards2x -> StringIds.dailyRewards2x.resolve()
                is SubscriptionBenefit.DailyFreePromotion -> StringIds.dailyFreePromotion.resolve()
                is SubscriptionBenefit.InstantKick -> StringIds.instantKick.resolve()
            }
        }

        // Uses whatever selected and focused values are current, including ones set before this
        // bind.
        tintedIcon.value = item?.getBenefitDescription(selected, focused)

        // title gets a drawable resource id, one per benefit type. With no else branch, a new
        // benefit subtype must be added here before this compiles.
        title.value = item?.let {
            when (it) {
                is SubscriptionBenefit.InstantCoin -> DrawableIds.iconRes_key.getIntValue()
                is SubscriptionBenefit.DistinguishedProfiles -> DrawableIds.iconRes_errorProfile.getIntValue()
                is SubscriptionBenefit.RemoveAds -> DrawableIds.iconRes_lock.getIntValue()
                is SubscriptionBenefit.DailyFreeAutoJoin -> DrawableIds.iconRes_autoPlay.getIntValue()
                is SubscriptionBenefit.DailyReservationDiscount -> DrawableIds.iconRes_receiptReceive.getIntValue()
                is SubscriptionBenefit.DailyFreeCreateBrideNor -> DrawableIds.iconRes_people.getIntValue()
                is SubscriptionBenefit.DailyRewards2x -> DrawableIds.iconRes_dailyRewards.getIntValue()
                is SubscriptionBenefit.DailyFreePromotion -> DrawableIds.iconRes_keyHole.getIntValue()
                is SubscriptionBenefit.InstantKick -> DrawableIds.iconRes_close.getIntValue()
            }
        }

        // InstantCoin, DistinguishedProfiles and DailyRewards2x get no stroke, and every other
        // benefit gets the same one. The null branch is needed because item is nullable.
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
     * Only tintedIcon depends on these flags, so it alone is recomputed. Before any bind it stays
     * null.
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
