package app.reflect

/**
 * Exposes the Java class that backs a reflection type.
 */
interface ClassProvider : vb.f_2 {
    val javaClass: Class<*>
}
