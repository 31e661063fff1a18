package me.dravomex.network

import kotlinx.serialization.json.JsonBuilder

/** The trade service's JSON: unknown keys skipped, defaults written, relaxed input accepted. */
val JsonSettings: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    encodeDefaults = true
    isLenient = true
    coerceInputValues = true
}
