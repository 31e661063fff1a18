package me.dravomex.app

/** The client platform, as the API names it. */
enum class Platform(val apiName: String) {
    Android("android"),
    IOS("ios"),
    InHouse("inhouse"),
}
