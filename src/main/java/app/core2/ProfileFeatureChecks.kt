package app.core2

import me.dravomex.app.App

/** Profile verification (screenshot check) is offered in the full-featured app, as its other features. */
fun hasProfileVerification(app: App): Boolean = app === App.PokeRaid

/** The edit form's country/state/city fields belong to the full-featured app too. */
fun supportsLocationFields(app: App): Boolean = app === App.PokeRaid
