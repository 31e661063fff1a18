/*
 * Backs one row in a list of ad-removal packages. bind stores the package and pushes it into
 * packageLiveData, and the merged LiveData fields combine it with the shared discount to produce
 * the discounted and original coin texts. The same call sets priceLabel from the package's
 * duration.
 */
package me.dravomex.ads.remove

import alert.support.Bindable2
import app.icons.PluralIds
import app.icons.StringIds
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mergeWith
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.extensions.formatAmount
import me.dravomex.network.model.AdRemovalPackage
import dev.icerock.moko.resources.format

class AdRemovalPackageItemViewModel(
    @JvmField val onPackageSelected: (AdRemovalPackage) -> Unit,
    discountCoinAmount: LiveData<Int>,
) : Bindable2<AdRemovalPackage> {

    @JvmField val priceLabel = MutableLiveData<StringDesc?>(null)

    val packageLiveData = MutableLiveData<AdRemovalPackage?>(null)

    @JvmField var
        selectedPackage
        : AdRemovalPackage? = null

    /**
     * Subtracts the discount from the package price, floored at zero, then formats it; with no
     * package bound it formats 0. For example, 100 coins with a discount of 30 gives 70, and a
     * discount of 150 gives 0.
     */
    @JvmField val discountAppliedCoinAmountText = discountCoinAmount.mergeWith(packageLiveData) { discountCoinAmount, adRemovalPackage ->
        adRemovalPackage?.coinAmount?.minus(discountCoinAmount)?.coerceAtLeast(0) ?: 0
    }.map { formatAmount(it) }

    /**
     * Holds the undiscounted price text only while a package is bound and the discount is
     * non-zero; otherwise it is null.
     */
    @JvmField val oldCoinAmountText = discountCoinAmount.mergeWith(
        packageLiveData,
    ) { discountCoinAmount, adRemovalPackage ->
        adRemovalPackage?.coinAmount?.takeIf { discountCoinAmount != 0 }?.let { formatAmount(it) }
    }

    /**
     * True exactly when oldCoinAmountText is non-null, so the struck-out price shows only when a
     * discount applies.
     */
    @JvmField val displayOldCoinAmountObservable = oldCoinAmountText.map { it != null }

    /**
     * Writing packageLiveData recomputes both merged coin texts. A null package clears priceLabel
     * to null.
     */
    override fun bind(pack: AdRemovalPackage?) {
        val pack = pack as AdRemovalPackage?
        this.selectedPackage =
            pack

        this
            .packageLiveData
            .value = pack

        // A negative durationDays selects the unlimited label. Any other value, including 0, uses
        // the plural resource, with the day count passed as both the plural quantity and the
        // format argument.
        this.priceLabel.value =
            selectedPackage
                ?.let { pack ->
                    if (
                        pack.durationDays < 0
                    ) {
                        StringIds.unlimitedDuration.desc()
                    } else {
                        PluralIds.numberDays.format(
                            pack.durationDays,
                            pack.durationDays,
                        )
                    }
                }
    }
}
