package navargs

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class EditEmailDirections(
    val email: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_edit_email

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", this.email)
            return result
        }
}
