package resources

import androidx.core.content.ContextCompat
import app.core2.AppContextHolder
import dev.icerock.moko.resources.ColorResource
import me.pokemate.R

/** The app's colour resources, as moko names them. */
object ColorIds {
    val gymTeamAny = ColorResource(R.color.gymTeamAny)
    val gymTeamValor = ColorResource(R.color.gymTeamValor)
    val gymTeamInstinct = ColorResource(R.color.gymTeamInstinct)
    val gymTeamMystic = ColorResource(R.color.gymTeamMystic)
    val iconTint = ColorResource(R.color.iconTint)
}

/** The colour value of [color], read from the application context. */
fun colorInt(color: ColorResource): Int = ContextCompat.getColor(AppContextHolder.context, color.resourceId)
