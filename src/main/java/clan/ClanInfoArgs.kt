/*
 * Rebuilds the clan info screen's navigation arguments from a Bundle. clanId is required and must
 * be non-null, while clanLeaveResultKey and navigationSource are optional. fromBundle checks the
 * required key first, then reads each optional key only when it is present. An absent optional key
 * leaves its field null.
 */
package clan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import me.dravomex.clan.info.ClanInfoViewModel.NavigationSource

data class ClanInfoArgs(
    val clanId: String,
    val clanLeaveResultKey: String?,
    val navigationSource: NavigationSource?,
) : NavArgs {
    override fun toString(): String =
        "ClanInfoFragmentArgs(clanId=$clanId, clanLeaveResultKey=$clanLeaveResultKey, navigationSource=$navigationSource)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClanInfoArgs {
            // The class loader is set before any read so the bundle can unmarshal the app's own
            // NavigationSource type rather than failing on an unknown class.
            bundle.setClassLoader(ClanInfoArgs::class.java.classLoader)
            // A missing clanId key throws the "missing" error at the else branch, while a present
            // key that holds null throws the separate "non-null" error below.
            return if (bundle.containsKey("clanId")) {
                ClanInfoArgs(
                    clanId = bundle.getString("clanId")
                        ?: throw IllegalArgumentException(
                            "Argument \"clanId\" is marked as non-null but was passed a null value."
                        ),
                    clanLeaveResultKey = if (bundle.containsKey("clanLeaveResultKey")) {
                        bundle.getString("clanLeaveResultKey")
                    } else {
                        null
                    },
                    navigationSource = if (bundle.containsKey("navigationSource")) {
                        // This checks the type, not the value: if NavigationSource is neither
                        // Parcelable nor Serializable, any bundle with this key fails with
                        // UnsupportedOperationException instead of a cast error.
                        if (!Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)
                            && !Serializable::class.java.isAssignableFrom(NavigationSource::class.java)
                        ) {
                            throw UnsupportedOperationException(
                                "${NavigationSource::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        // The untyped bundle value is cast to a nullable type, so a key stored
                        // with null yields a null navigationSource rather than an exception.
                        bundle["navigationSource"] as NavigationSource?
                    } else {
                        null
                    },
                )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"clanId\" is missing and does not have an android:defaultValue"
                )
            }
        }
    }
}
