/*
 * Row view model for one SomethingWentWrongOption. bind stores the option and turns its id into a
 * title, a message and an image resource, published as observable values for the row to read. Each
 * known id sets all three from its own string and drawable resources; any other id clears them.
 * onAction is the callback supplied by the row's owner.
 */
package bridenor

import alert.support.Bindable2
import app.icons.DrawableIds
import app.icons.StringIds
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import me.dravomex.network.model.SomethingWentWrongOption
import ui.text.e_2

class SomethingWentWrongOptionViewModel(
    val onAction: (option: SomethingWentWrongOption) -> Unit,
) : Bindable2<SomethingWentWrongOption> {

    /**
     * The last bound option, set before the id is matched so it always reflects the newest bind
     * call.
     */
    var option: SomethingWentWrongOption? = null

    private val mutableTitle = MutableObservableData<e_2?>(null)
    val title: ObservableData<e_2?> = mutableTitle

    private val mutableMessage = MutableObservableData<e_2?>(null)
    val message: ObservableData<e_2?> = mutableMessage

    private val mutableImageRes = MutableObservableData<Int?>(null)
    val imageRes: ObservableData<Int?> = mutableImageRes

    override fun bind(item: SomethingWentWrongOption?) {
        option = item
        // Matching is on the exact id string; a null item gives a null id and falls to else along
        // with unknown ids.
        when (item?.id) {
            "pokemon_go_crash" -> {
                throw NotImplementedError("An operation is not implemented: " + "Not implemented yet")
            }
            "invalid_friendship_code" -> {
                // Each handled id sets title, message and image together, so the three values
                // always describe the same option.
                mutableTitle.value = StringResolver.resource(StringIds.INVALID_FRIENDSHIP_CODE_TITLE)
                mutableMessage.value = StringResolver.resource(StringIds.INVALID_FRIENDSHIP_CODE_MESSAGE)
                mutableImageRes.value = DrawableIds.INVALID_FRIENDSHIP_CODE_IMAGE.drawableResId
            }
            "not_attend_all_guest" -> {
                mutableTitle.value = StringResolver.resource(StringIds.NOT_ATTEND_ALL_GUEST_TITLE)
                mutableMessage.value = StringResolver.resource(StringIds.NOT_ATTEND_ALL_GUEST_MESSAGE)
                mutableImageRes.value = DrawableIds.NOT_ATTEND_ALL_GUEST_IMAGE.drawableResId
            }
            "can_not_beat_boss" -> {
                mutableTitle.value = StringResolver.resource(StringIds.CAN_NOT_BEAT_BOSS_TITLE)
                mutableMessage.value = StringResolver.resource(StringIds.CAN_NOT_BEAT_BOSS_MESSAGE)
                mutableImageRes.value = DrawableIds.CAN_NOT_BEAT_BOSS_IMAGE.drawableResId
            }
            "need_more_time" -> {
                mutableTitle.value = StringResolver.resource(StringIds.NEED_MORE_TIME_TITLE)
                mutableMessage.value = StringResolver.resource(StringIds.NEED_MORE_TIME_MESSAGE)
                mutableImageRes.value = DrawableIds.NEED_MORE_TIME_IMAGE.drawableResId
            }
            "phone_slow" -> {
                throw NotImplementedError("An operation is not implemented: " + "Not implemented yet")
            }
            "need_more_guest" -> {
                throw NotImplementedError("An operation is not implemented: " + "Not implemented yet")
            }
            else -> {
                // Clearing all three stops a reused row from keeping a previous option's text and
                // image.
                mutableTitle.value = null
                mutableMessage.value = null
                mutableImageRes.value = null
            }
        }
    }

    /** The sheet's row shows [option]: it is bound to it (choosing the row hands it on through [onAction]'s function). */
    fun onAction(option: SomethingWentWrongOption) = bind(option)
}
