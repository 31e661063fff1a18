/*
 * Serializable integer x/y point that kotlinx.serialization can encode and decode.
 */
package me.dravomex.firebase.mlkit

import kotlinx.serialization.Serializable

@Serializable
data class FirebaseVisionPoint(
    val x: Int,
    val y: Int
)
