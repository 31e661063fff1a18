/*
 * Inflates the private room created dialog's layout as a data binding.
 */
package databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.ImageTextBinding5
import me.pokemate.R

/** The private room created dialog's content (`dialog_private_room_created`). */
object DialogPrivateRoomCreatedBinding {
    /**
     * A null parent with attachToParent false leaves the view unattached for the dialog to take,
     * and the result type is inferred as ImageTextBinding5.
     */
    fun inflate(inflater: LayoutInflater): ImageTextBinding5 =
        DataBindingUtil.inflate(inflater, R.layout.dialog_private_room_created, null, false)
}
