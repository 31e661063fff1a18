package me.dravomex.showdown.battle

import me.dravomex.extensions.format
import app.icons.StringIds
import dev.icerock.moko.resources.desc.StringDesc as LocalizedText

internal object ShieldDialogActionText : Function1<String?, LocalizedText?> {
    override fun invoke(text: String?): LocalizedText? =
        text?.let {
            format(StringIds.shieldDialogAction, text)
        }
}
