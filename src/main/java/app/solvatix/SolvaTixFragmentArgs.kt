/*
 * Navigation arguments with a single required SanitizedBrideNorRatingInfo, which fromBundle
 * rebuilds from the Bundle key "brideNorRatingInfo". It throws instead of returning when the key
 * is absent, the stored value is null, or the type can be neither parcelled nor serialized.
 */
package app.solvatix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import java.io.Serializable

data class SolvaTixFragmentArgs(
    val brideNorRatingInfo: SanitizedBrideNorRatingInfo,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolvaTixFragmentArgs {
            // The class loader must be in place before get(), or a Parcelable value cannot be
            // unmarshalled into its class.
            bundle.setClassLoader(SolvaTixFragmentArgs::class.java.classLoader)
            val __brideNorRatingInfo : SanitizedBrideNorRatingInfo?
            if (bundle.containsKey("brideNorRatingInfo")) {
                // This test depends only on the declared class, never on the stored value.
                if (Parcelable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)
                    || Serializable::class.java.isAssignableFrom(SanitizedBrideNorRatingInfo::class.java)) {
                    __brideNorRatingInfo = bundle.get("brideNorRatingInfo") as SanitizedBrideNorRatingInfo?
                } else {
                    throw UnsupportedOperationException(SanitizedBrideNorRatingInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__brideNorRatingInfo == null) {
                    throw IllegalArgumentException("Argument \"brideNorRatingInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so an absent key cannot be filled in.
                throw IllegalArgumentException("Required argument \"brideNorRatingInfo\" is missing and does not have an android:defaultValue")
            }
            return SolvaTixFragmentArgs(__brideNorRatingInfo)
        }
    }
}
