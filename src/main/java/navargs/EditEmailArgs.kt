package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditEmailArgs(val email: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditEmailArgs {
            bundle.setClassLoader(EditEmailArgs::class.java.classLoader)
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return EditEmailArgs(__email)
        }
    }
}
