package queue

import alert.support.Bindable2
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.network.model.AutoJoinQueuePositionItem
import me.dravomex.utils.TextHelper

/**
 * One queued pokemon's slot in the auto-join queue: its name and its place in the queue (the
 * number of users ahead); "..." until the queue reports one.
 */
class AutoJoinQueuePositionItemViewModel(private val textHelper: TextHelper) : Bindable2<AutoJoinQueuePositionItem> {
    var queuePositionItem: AutoJoinQueuePositionItem? = null

    val nameText: MutableLiveData<StringDesc?> = MutableLiveData(null)

    val positionText: MutableLiveData<StringDesc> = MutableLiveData("...".desc())

    override fun bind(item: AutoJoinQueuePositionItem?) {
        queuePositionItem = item
        nameText.value = item?.let { textHelper.getPokemonName(it.dex, variantId = it.variant)?.desc() }
        positionText.value = item?.userCount?.toString()?.desc() ?: "...".desc()
    }
}
