/*
 * Wraps a Java class as a declaration container without Kotlin reflection. Reading members throws,
 * equality and hash follow the wrapped class, and moduleName is not stored.
 */
package app.reflect

class ClassReference(@JvmField val klass: Class<*>, moduleName: String) : ClassProvider {

    override val javaClass: Class<*> get() = klass

    override val members: Collection<kotlin.reflect.KCallable<*>> get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean = other is ClassReference && klass == other.klass

    override fun hashCode(): Int{
        return klass.hashCode()
    }
    override fun toString(): String{
        return (klass.toString() + " (Kotlin reflection is not available)")
    }
}
