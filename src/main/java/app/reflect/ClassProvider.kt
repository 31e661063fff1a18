/*
 * A declaration container that also exposes its backing Java class directly.
 */
package app.reflect

interface ClassProvider : kotlin.reflect.KDeclarationContainer {
    val javaClass: Class<*>
}
