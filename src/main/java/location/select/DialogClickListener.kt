package location.select

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/**
 * The join alert's positive button: it only closes the alert, leaving the fragment where it is.
 */
class DialogClickListener(private val fragment: Fragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
