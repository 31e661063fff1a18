/*
 * Supplies JSON builder settings: lenient parsing, unknown keys ignored.
 */
package me.dravomex.metadata

import kotlinx.serialization.json.JsonBuilder as d_2

object MetadataJsonConfig {
    val jsonConfig: d_2.() -> Unit = {
        isLenient = true
        ignoreUnknownKeys = true
    }
}
