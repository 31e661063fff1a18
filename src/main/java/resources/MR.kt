/*
 * Wraps Android resource ids from R in moko StringResource and ImageResource objects, grouped into
 * nested strings and images objects so callers write MR.strings.x or MR.images.x. Each value is
 * built once, when its object is first accessed.
 */
package resources

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource
import me.pokemate.R

/** The app's moko resources, as the MR class names them. */
object MR {
    object strings {
        val selected_pokemon_list_name = StringResource(R.string.selected_pokemon_list_name)
        val label_clear_all = StringResource(R.string.label_clear_all)
        val nearby_pokemon_list_name = StringResource(R.string.nearby_pokemon_list_name)
        val my_pokedex_button_label = StringResource(R.string.my_pokedex_button_label)
        val select_pokemon_sheet_title = StringResource(R.string.select_pokemon_sheet_title)
    }

    object images {
        val icon_arrow_forward = ImageResource(R.drawable.icon_arrow_forward)
    }
}
