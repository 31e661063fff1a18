package currency

import app.icons.StringIds

/** The name of the app's coins, as the messages about coins put it in. */
fun StringIds.coinsName() = coinsText
