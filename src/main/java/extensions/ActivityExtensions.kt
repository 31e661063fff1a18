package extensions

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import dev.icerock.moko.resources.desc.StringDesc
import app.ui.common.resolveThemeAttribute as resolveAttribute
import app.ui.common.setActivityTitle as activityTitle

// app.ui.common's helpers, under the package the battle screen imports them from.

fun Activity.setActivityTitle(title: StringDesc) = activityTitle(title)

fun Context.resolveThemeAttribute(attributeId: Int, value: TypedValue = TypedValue()): Int = resolveAttribute(attributeId, value)
