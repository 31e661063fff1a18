/*
 * Rectangle given by its four corner coordinates, mapped to snake_case keys; every corner is
 * required because none has a default value.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.dravomex.model.Coordinate

@Serializable
data class LocationRectangle(
    @SerialName("bottom_left_coordinate") val bottomLeftCoordinate: Coordinate,
    @SerialName("bottom_right_coordinate") val bottomRightCoordinate: Coordinate,
    @SerialName("upper_left_coordinate") val upperLeftCoordinate: Coordinate,
    @SerialName("upper_right_coordinate") val upperRightCoordinate: Coordinate
)
