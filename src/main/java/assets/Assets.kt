package assets

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource
import me.pokemate.R

// The showdown screen's resources, as the object names it reads them under.

object Drawables {
    val help = ImageResource(R.drawable.help)
}

object Strings {
    val learnMore = StringResource(R.string.learnMore)
    val leagueInfoDialogButton = StringResource(R.string.leagueInfoDialogButton)
}
