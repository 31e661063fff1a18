package filter.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ToChargedDorroRoDirections(
  val resultKey: String,
) : NavDirections {
  override fun getActionId(): Int = R.id.to_charged_move_selector

  /**
   * The "resultKey" key must match the argument name declared for this destination.
   */
  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putString("resultKey", this.resultKey)
    return result
  }

  override fun toString(): String = "ToChargedDorroRo(resultKey=$resultKey)"
}
