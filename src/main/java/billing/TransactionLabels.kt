package billing

import app.icons.StringIds
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorCreateTransactionItem
import me.dravomex.network.model.PromoteProfileTransactionItem
import me.dravomex.network.model.TransactionItem
import me.dravomex.subscription.model.TransactionSubscriptionBenefit

/** The coupons a transaction used, summed; null when it used none. */
fun TransactionItem.couponAmountOf(): Int? {
    val coupons = when (this) {
        is BrideNorCreateTransactionItem -> extraInfo?.coupons
        is PromoteProfileTransactionItem -> extraInfo?.coupons
        else -> null
    }
    return coupons?.takeIf { it.isNotEmpty() }?.sumOf { it.amount }
}

/** The label of the subscription benefit a transaction got; null without one. */
fun TransactionSubscriptionBenefit?.subscriptionLabelOf(): StringDesc? = when (this) {
    TransactionSubscriptionBenefit.Free -> StringIds.subscriptionBenefitFree.desc()
    is TransactionSubscriptionBenefit.Multiply -> amount?.let { format(StringIds.subscriptionBenefitMultiply, it) }
    is TransactionSubscriptionBenefit.Discount -> amount?.let { format(StringIds.subscriptionBenefitDiscount, it) }
    null -> null
}

/** The coins a subscription benefit took off the price; null when it names no amount. */
fun TransactionSubscriptionBenefit?.subscriptionPriceOf(): Int? =
    (this as? TransactionSubscriptionBenefit.Discount)?.amount
