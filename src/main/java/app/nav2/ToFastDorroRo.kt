/*
 * Navigation action for the to_fast_move_selector id; its arguments getter builds a new Bundle
 * holding only resultKey on every read.
 */
package app.nav2

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToFastDorroRo(
    val resultKey: String
) : NavDirections {
    override val actionId = R.id.to_fast_move_selector
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("resultKey", resultKey)
            return result
        }
}
