package app.raid3

import alert.support.SelectorDefinition
import android.content.Context
import me.dravomex.utils.ProxySelectorDefinition

/** The selector with its texts resolved through [context], under the package the showdown edit screen imports. */
fun SelectorDefinition.toProxySelector(context: Context): ProxySelectorDefinition = BrideNorUtilsKt.toProxySelector(this, context)
