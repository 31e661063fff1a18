/*
 * Reads the two required arguments for the members screen out of a Bundle. Neither argument has a
 * default, so a missing key makes fromBundle throw instead of returning a partly built object.
 */
package app.navigation4

import android.os.Bundle
import androidx.navigation.NavArgs

public data class BrideNorMembersFragmentArgs(
  public val brideNorId: Int,
  public val displayJoin: Boolean,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BrideNorMembersFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = BrideNorMembersFragmentArgs::class.java.classLoader
      val __brideNorId : Int
      if (bundle.containsKey("brideNorId")) {
        // Bundle.getInt returns 0 when the key holds a non-Int value, so this branch checks only
        // that the key is present.
        __brideNorId = bundle.getInt("brideNorId")
      } else {
        throw IllegalArgumentException("Required argument \"brideNorId\" is missing and does not have an android:defaultValue")
      }
      val __displayJoin : Boolean
      if (bundle.containsKey("displayJoin")) {
        __displayJoin = bundle.getBoolean("displayJoin")
      } else {
        throw IllegalArgumentException("Required argument \"displayJoin\" is missing and does not have an android:defaultValue")
      }
      return BrideNorMembersFragmentArgs(__brideNorId, __displayJoin)
    }
  }
}
