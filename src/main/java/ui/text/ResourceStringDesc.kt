package ui.text

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import dev.icerock.moko.resources.StringResource

@Parcelize
data class ResourceStringDesc(
    private val stringRes: StringResource
) : StringDesc, Parcelable {

    override fun resolve(context: Context): String {
        with(StringDesc) {
            // Looked up on each call, so the text follows the given context's resources.
            return context.resources.getString(stringRes.resourceId)
        }
    }
}
