/*
 * Navigation action to the charged-move selector destination that packs resultKey into a fresh
 * argument Bundle each time arguments is read.
 */
package app.nav2

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToChargedDorroRo(
    val resultKey: String
) : NavDirections {
    override val actionId = R.id.to_charged_move_selector
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("resultKey", resultKey)
            return result
        }
}
