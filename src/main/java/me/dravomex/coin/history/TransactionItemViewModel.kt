package me.dravomex.coin.history

import billing.couponAmountOf
import billing.subscriptionLabelOf
import billing.subscriptionPriceOf
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.network.model.AutoJoinTransactionItem
import me.dravomex.network.model.CodeClaimTransactionItem
import me.dravomex.network.model.DailyFreeCoinTransactionItem
import me.dravomex.network.model.GiveTipTransactionItem
import me.dravomex.network.model.PromoteProfileTransactionItem
import me.dravomex.network.model.BrideNorCreateTransactionItem
import me.dravomex.network.model.ReceiveTipTransactionItem
import me.dravomex.network.model.RefundTransactionItem
import me.dravomex.network.model.RemoveAdsTransactionItem
import me.dravomex.network.model.ReservationTransactionItem
import me.dravomex.network.model.TransactionItem
import me.dravomex.utils.TextHelper
import app.icons.StringIds
import alert.support.Bindable2
import alert.support.DateFormatting
import alert.support.StringResourceMapper

class TransactionItemViewModel(
    @JvmField val onItemClick: (TransactionItem) -> Unit,
    dateUtils: DateFormatting,
    textHelper: TextHelper,
    imageHelper: StringResourceMapper,
    featureFlags: FeatureFlags
) : Bindable2<Any> {
    /**
     * Starts as null, so every derived field holds its empty or default value until setItem runs.
     */
    @JvmField val itemState: MutableLiveData<TransactionItem?> =
        MutableLiveData(null)

    @JvmField val transactionTypeIcon: LiveData<Int?> = itemState.map { item ->
        imageHelper.transactionItemLabel(item)
    }

    @JvmField val transactionTypeText: LiveData<StringDesc?> = itemState.map { item ->
       textHelper.getTransactionLabel(item)
    }

    /**
     * A quantity of zero gets the negative format, since only values above 0 get the positive one.
     */
    @JvmField val coinAmount: LiveData<StringDesc?> = itemState.map { item ->
        item?.quantity?.let { quantity ->
            if (quantity > 0) format(StringIds.coinAmountPositive, quantity) else format(StringIds.coinAmountNegative, quantity)
        }
    }

    /**
     * Zero, a null quantity and a null item all fall through to the red colour.
     */
    @JvmField val coinAmountColorHex: LiveData<String?> = itemState.map { item ->
        item?.quantity?.let { quantity ->
            if (quantity > 0) "#2BA817" else "#B00020"
        } ?: "#B00020"
    }

    /**
     * Any non-null description hides the coin amount. Only "pending" and "refunded" show their own
     * texts, so any other description shows neither.
     */
    @JvmField val displayCoinAmount = itemState.map { item ->
        (item != null && item.description == null)
    }

    @JvmField val couponAmount: LiveData<StringDesc?> = itemState.map { item ->
        item?.couponAmountOf()?.let { couponQuantity ->
            if (couponQuantity > 0) format(StringIds.coinAmountPositive, couponQuantity) else format(StringIds.coinAmountNegative, couponQuantity)
        }
    }

    /**
     * Only refunds are green, whatever the sign of the coupon amount.
     */
    @JvmField val couponAmountColorHex: LiveData<String?> = itemState.map { item ->
        when (item) {
            is RefundTransactionItem -> {
                "#2BA817"
            }
            else -> {
                "#B00020"
            }
        }
    }

    /**
     * The coupon row needs the feature flag, no description and a non-null coupon amount, all
     * three.
     */
    @JvmField val displayCouponAmount = itemState.map { item ->
        featureFlags.isCouponsEnabled() && (item != null && item.description == null && item.couponAmountOf() != null)
    }

    @JvmField val displayRefundPending = itemState.map { item ->
        item?.description == "pending"
    }

    @JvmField val displayRefundedText = itemState.map { item ->
        item?.description == "refunded"
    }

    /**
     * The timestamp is multiplied by 1000 to turn seconds into milliseconds, e.g. 1700000000
     * becomes 1700000000000. With no item, 0 is formatted instead.
     */
    @JvmField val transactionDateText = itemState.map { item ->
        (item?.timestamp ?: 0L).let { txDate ->
            dateUtils.formatShortDateTime(time = txDate * 1000)
        }
    }

    /**
     * Only these six types carry a subscription benefit. Every other type yields null, which hides
     * the label.
     */
    @JvmField val subscriptionLabelText = itemState.map { item ->
        when(item){
            is AutoJoinTransactionItem -> {
                item.extraInfo?.subscriptionBenefit.subscriptionLabelOf()
            }
            is ReservationTransactionItem -> {
                item.extraInfo?.subscriptionBenefit.subscriptionLabelOf()
            }
            is DailyFreeCoinTransactionItem -> {
                item.extraInfo?.subscriptionBenefit.subscriptionLabelOf()
            }
            is RemoveAdsTransactionItem -> {
                item.extraInfo?.subscriptionBenefit.subscriptionLabelOf()
            }
            is PromoteProfileTransactionItem -> {
                item.extraInfo?.subscriptionBenefit.subscriptionLabelOf()
            }
            is BrideNorCreateTransactionItem -> {
                item.extraInfo?.subscriptionBenefit.subscriptionLabelOf()
            }
            else -> {
                null
            }
        }
    }
    @JvmField val subscriptionLabelVisible = subscriptionLabelText.map { it != null }

    @JvmField val oldPriceText = itemState.map { item ->
        val benefitPrice = when(item){
            is AutoJoinTransactionItem -> {
                item.extraInfo?.subscriptionBenefit.subscriptionPriceOf()
            }
            is ReservationTransactionItem -> {
                item.extraInfo?.subscriptionBenefit.subscriptionPriceOf()
            }
            is DailyFreeCoinTransactionItem -> {
                item.extraInfo?.subscriptionBenefit.subscriptionPriceOf()
            }
            is RemoveAdsTransactionItem -> {
                item.extraInfo?.subscriptionBenefit.subscriptionPriceOf()
            }
            is PromoteProfileTransactionItem -> {
                item.extraInfo?.subscriptionBenefit.subscriptionPriceOf()
            }
            is BrideNorCreateTransactionItem -> {
                item.extraInfo?.subscriptionBenefit.subscriptionPriceOf()
            }
            else -> {
                null
            }
        }
        val txMoneyAmount = item?.quantity
        if (benefitPrice != null && txMoneyAmount != null){
            // The difference is the transaction quantity minus the subscription benefit price. For
            // example, a quantity of -3 and a price of 2 give -5. The text is null, and so hidden,
            // unless both values exist.
            format(StringIds.oldPriceDifference, (txMoneyAmount - benefitPrice))
        }
        else {
            null
        }
    }

    @JvmField val oldPriceVisible = oldPriceText.map { it != null }

    /**
     * The auto-join tag is shown as is, while tip tags are wrapped in extraInfoFormat.
     */
    @JvmField val extraInfoText: LiveData<StringDesc?> = itemState.map { item ->
        when(item){
            is AutoJoinTransactionItem -> {
                textHelper.getEventTag(dex = item.extraInfo?.dex, variantId = item.extraInfo?.variant)
            }
            is ReceiveTipTransactionItem -> {
                textHelper.getEventTag(dex = item.extraInfo?.dex, variantId = item.extraInfo?.variant)?.let { tag ->
                    format(StringIds.extraInfoFormat, tag)
                }
            }
            is GiveTipTransactionItem -> {
                textHelper.getEventTag(dex = item.extraInfo?.dex, variantId = item.extraInfo?.variant)?.let { tag ->
                    format(StringIds.extraInfoFormat, tag)
                }
            }
            is CodeClaimTransactionItem -> {
                item.extraInfo?.eventName?.let { eventName ->
                    eventName.desc()
                }
            }
            else -> {
                null
            }
        }
    }

    @JvmField val displayExtraInfoText: LiveData<Boolean> = extraInfoText.map { extraInfoDesc ->
        extraInfoDesc != null
    }

    /**
     * Throws ClassCastException if the item is not a TransactionItem.
     */
    override fun bind(item: Any?) {
        itemState.value = item as TransactionItem
    }
}
