package flavor

import me.dravomex.app.App

/** Whether the coin screen offers the Facebook share row; it does in this app (PokeRaid). */
val App.hasFacebookShareFeatureEnabled: Boolean get() = this === App.PokeRaid

/** Whether the coin screen offers the Twitter share; it does in this app (PokeRaid). */
val App.hasTwitterShareFeatureEnabled: Boolean get() = this === App.PokeRaid
