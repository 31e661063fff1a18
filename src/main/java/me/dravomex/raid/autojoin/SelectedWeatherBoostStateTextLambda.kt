/*
 * Maps the weather-boost filter choice to its label, and a null choice reads as the "any" option.
 */
package me.dravomex.raid.autojoin

import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.network.model.WeatherBoostState
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as asResString

data object SelectedWeatherBoostStateTextLambda : (WeatherBoostState?) -> StringDesc {
    override fun invoke(state: WeatherBoostState?): StringDesc {
        // This when covers the nullable type with no else branch, so any new WeatherBoostState
        // constant needs its own branch here before this compiles.
        return when (state) {
            WeatherBoostState.Boosted -> StringIds.rn_video_discount_status_boost_with_multiplier.asResString()
            WeatherBoostState.NonBoosted -> StringIds.no_weather_boost.asResString()
            null -> StringIds.rn_option_any.asResString()
        }
    }
}
