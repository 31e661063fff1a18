package me.dravomex.metadata

/** Each language's getter, English first, in the order of [LocalizedResource]'s names (see ALL_LOCALIZED_RESOURCE_GETTERS). */
val localizedResourceGetters: List<LocalizedResource.() -> String> get() = ALL_LOCALIZED_RESOURCE_GETTERS
