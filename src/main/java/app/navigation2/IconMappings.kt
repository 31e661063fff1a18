package app.navigation2

import app.icons.StringIds
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.Weather
import app.observable.g_2
import ui.text.d_2

val GymTeam?.iconResource: d_2
  get() = g_2.i(
    when (this) {
      GymTeam.MYSTIC -> StringIds.teamMystic
      GymTeam.INSTINCT -> StringIds.teamInstinct
      GymTeam.VALOR -> StringIds.teamValor
      null -> StringIds.teamNone
    }
  )

val Weather?.iconResource: d_2
  get() = g_2.i(
    when (this) {
      Weather.CLEAR -> StringIds.weatherClear
      Weather.CLOUDY -> StringIds.weatherCloudy
      // DAY shares the no-weather entry with null.
      Weather.DAY -> StringIds.weatherNone
      Weather.FEW_CLOUDS -> StringIds.weatherFewClouds
      Weather.FOG -> StringIds.weatherFog
      Weather.RAIN -> StringIds.weatherRain
      Weather.SNOW -> StringIds.weatherSnow
      Weather.WIND -> StringIds.weatherWind
      Weather.PARTLY_CLOUDY -> StringIds.weatherPartlyCloudy
      null -> StringIds.weatherNone
    }
  )
