/*
 * Adapts a nullable move to two observable values for display: binding a move records it and asks
 * TextHelper to fill the name and detail sources by the move's id, honouring includeDetails, while
 * binding null records null and resets both.
 */
package app.dorroro

import alert.support.Bindable2

import app.observable.MutableObservableData

import dev.icerock.moko.resources.ImageResource as BannerModel

import me.dravomex.metadata.MoveItem
import me.dravomex.utils.TextHelper

class MoveItemObserver(
    private val textHelper: TextHelper,
    private val includeDetails: Boolean,
    val callback: (MoveItem) -> Unit
) : Bindable2<MoveItem?> {

    var currentItem: MoveItem? = null

    val nameSource = MutableObservableData<String?>(null)
    val detailSource = MutableObservableData<BannerModel?>(null)

    override fun bind(v: MoveItem?) {
        currentItem = v
        if (v != null) {
            textHelper.fillMoveInfo(
                v.id,
                includeDetails,
                nameSource,
                detailSource
            )
        } else {
            nameSource.value = null
            detailSource.value = null
        }
    }
}
