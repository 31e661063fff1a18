/*
 * Maps nullable team and room capacity values to localized label resources; in both mappings null
 * becomes the not-available label.
 */
package navigation

import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.RoomCapacity
import dev.icerock.moko.resources.desc.ResourceStringDesc

internal object TeamLabelMappers {
    /**
     * The when is an expression with no else, so a new GymTeam value stops compilation here until
     * it is given a label.
     */
    fun teamLabel(team: GymTeam?): ResourceStringDesc = StringResolver.resource(
        when (team) {
            GymTeam.Mystic -> StringIds.teamMystic
            GymTeam.Instinct -> StringIds.teamInstinct
            GymTeam.Valor -> StringIds.teamValor
            null -> StringIds.notAvailable
        },
    )

    fun capacityLabel(capacity: RoomCapacity?): ResourceStringDesc = StringResolver.resource(
        when (capacity) {
            // Six or more guests map to the public room label, five or fewer to the private one.
            RoomCapacity.SixGuestsOrMore -> StringIds.publicRoom
            RoomCapacity.FiveGuestsOrLess -> StringIds.privateRoom
            null -> StringIds.notAvailable
        },
    )
}
