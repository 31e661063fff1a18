package tips

import app.icons.StringIds
import dev.icerock.moko.resources.StringResource
import me.pokemate.R

/** The unit a tip amount is given in, named in the tip confirmation dialog. */
fun StringIds.tipUnit(): StringResource = StringResource(R.string.tipUnit)
