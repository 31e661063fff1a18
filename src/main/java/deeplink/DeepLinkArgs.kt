/*
 * Navigation arguments for a deep link, made of one required string, linkPath, which is read back
 * from a Bundle.
 */
package deeplink

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeepLinkArgs(
  val linkPath: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeepLinkArgs {
      // The class loader is set on the bundle before any value is read from it.
      @Suppress("DEPRECATION")
      bundle.setClassLoader(DeepLinkArgs::class.java.classLoader)
      // A missing key and a stored null are kept apart: both throw IllegalArgumentException, but
      // each with its own message.
      if (!bundle.containsKey("linkPath")) {
        throw IllegalArgumentException("Required argument \"linkPath\" is missing and does not have an android:defaultValue")
      }
      val linkPath : String?
      linkPath = bundle.getString("linkPath")
      if (linkPath == null) {
        throw IllegalArgumentException("Argument \"linkPath\" is marked as non-null but was passed a null value.")
      }
      return DeepLinkArgs(linkPath)
    }
  }
}
