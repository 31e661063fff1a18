/*
 * Navigation request for the to_publish_pokemon action. addToStorage has no default, so each
 * caller must choose it.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

/**
 * equals and hashCode compare only addToStorage, since it is the sole constructor property.
 */
public data class ToPublishPokemonDirections(
  public val addToStorage: Boolean
) : NavDirections {
  public override fun getArguments(): Bundle {
    val result = Bundle()
    result.putBoolean("addToStorage", this.addToStorage)
    return result
  }

  public override fun getActionId(): Int = R.id.to_publish_pokemon

  public override fun toString(): String = "ToPublishPokemon(addToStorage=$addToStorage)"
}
