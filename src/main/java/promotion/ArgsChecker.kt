package promotion

import android.os.Bundle

/** Checks a navigation arguments bundle for a key, reading it with the Args class's class loader. */
object ArgsChecker {
    fun hasArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
