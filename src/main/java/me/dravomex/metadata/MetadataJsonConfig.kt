package me.dravomex.metadata

import kotlinx.serialization.json.JsonBuilder

object MetadataJsonConfig {
    /**
     * One shared block, so every builder configured with it gets the same two flags.
     */
    val jsonConfig: JsonBuilder.() -> Unit = {
        isLenient = true
        ignoreUnknownKeys = true
    }
}
