package selectors

import me.dravomex.utils.ProxySelectorDefinition
import alert.support.SelectorDefinition
import android.content.Context
import app.raid3.BrideNorUtilsKt

/** The selector with its texts resolved through [context], in the parcelable form the selector screen takes. */
fun SelectorDefinition.toProxySelector(context: Context): ProxySelectorDefinition = BrideNorUtilsKt.toProxySelector(this, context)
