/*
 * Serializable integer rectangle (position and size) that kotlinx.serialization can encode and
 * decode.
 */
package me.dravomex.firebase.mlkit

import kotlinx.serialization.Serializable

@Serializable
data class FirebaseVisionFrame(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int
)
