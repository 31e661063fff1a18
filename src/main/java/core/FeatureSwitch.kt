package core

import me.dravomex.app.ConfigModule

/** Whether the remote-config feature switch named [key] is on. */
fun isFeatureEnabled(key: String): Boolean = ConfigModule.featureFlags.remoteConfig.getBoolean(key)
