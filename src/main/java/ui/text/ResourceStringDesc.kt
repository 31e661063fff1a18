/*
 * Resolves a string resource by id without formatting, so any placeholders in the resource text
 * come back unfilled. Being Parcelable lets it be put into a Bundle.
 */
package ui.text

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import dev.icerock.moko.resources.StringResource as ResourceKey

@Parcelize
data class ResourceStringDesc(
    private val stringRes: ResourceKey
) : StringDesc, Parcelable {

    override fun resolve(context: Context): String {
        with(StringDesc) {
            return context.resources.getString(stringRes.resourceId)
        }
    }
}
