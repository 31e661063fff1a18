package me.dravomex.extensions

import android.content.Context
import dev.icerock.moko.resources.desc.StringDesc

/** [stringDesc] resolved against this context (the receiver form the raid room window calls). */
fun Context.resolveText(stringDesc: StringDesc): String = stringDesc.toString(this)
