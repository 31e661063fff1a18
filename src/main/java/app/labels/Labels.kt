package app.labels

import app.icons.StringIds
import dev.icerock.moko.resources.StringResource
import me.pokemate.R

/** The label a raid room's name falls back to. */
fun StringIds.defaultLabel(): StringResource = StringResource(R.string.defaultLabel)
