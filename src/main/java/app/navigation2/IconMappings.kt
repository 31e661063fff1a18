/*
 * Maps nullable game enums to string resources. Each function picks a StringIds entry with an
 * exhaustive when and wraps it through StringResolver.resource, so callers get a
 * ResourceStringDesc rather than raw text.
 */
package app.navigation2

import app.icons.StringIds
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.Weather
import app.observable.StringResolver
import dev.icerock.moko.resources.desc.ResourceStringDesc

fun getIconForGymTeam(gymTeam: GymTeam?): ResourceStringDesc =
  StringResolver.resource(
    when (gymTeam) {
      GymTeam.Mystic -> StringIds.teamMystic
      GymTeam.Instinct -> StringIds.teamInstinct
      GymTeam.Valor -> StringIds.teamValor
      null -> StringIds.teamNone
    }
  )

fun getIconForWeather(weather: Weather?): ResourceStringDesc =
  StringResolver.resource(
    when (weather) {
      Weather.ClearSunny -> StringIds.weatherClear
      Weather.Cloudy -> StringIds.weatherCloudy
      // Unknown shares the no-weather entry with null.
      Weather.Unknown -> StringIds.weatherNone
      Weather.Extreme -> StringIds.weatherExtreme
      Weather.Fog -> StringIds.weatherFog
      Weather.Rain -> StringIds.weatherRain
      Weather.Snow -> StringIds.weatherSnow
      Weather.Windy -> StringIds.weatherWind
      Weather.PartyCloudy -> StringIds.weatherPartlyCloudy
      null -> StringIds.weatherNone
    }
  )
