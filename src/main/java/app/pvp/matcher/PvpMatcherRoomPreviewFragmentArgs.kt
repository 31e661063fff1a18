/*
 * Reads the required room id for the room preview screen from a navigation Bundle, rejecting a
 * missing key or a null value.
 */
package app.pvp.matcher

import android.os.Bundle
import androidx.navigation.NavArgs

data class PvpMatcherRoomPreviewFragmentArgs(
  val pvpRoomId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PvpMatcherRoomPreviewFragmentArgs {
      @Suppress("DEPRECATION")
      bundle.setClassLoader(PvpMatcherRoomPreviewFragmentArgs::class.java.classLoader)
      // A key that is present but holds null passes this check and is caught by the null check
      // below.
      if (!bundle.containsKey("pvpRoomId")) {
        throw IllegalArgumentException("Required argument \"pvpRoomId\" is missing and does not have an android:defaultValue")
      }
      val pvpRoomId : String?
      pvpRoomId = bundle.getString("pvpRoomId")
      if (pvpRoomId == null) {
        throw IllegalArgumentException("Argument \"pvpRoomId\" is marked as non-null but was passed a null value.")
      }
      return PvpMatcherRoomPreviewFragmentArgs(pvpRoomId)
    }
  }
}
