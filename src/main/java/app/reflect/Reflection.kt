/*
 * Supplies a reflection factory, preferring the full Kotlin reflection implementation when it
 * loads and falling back to the basic factory. Also wraps Java classes as a KClass or as a
 * non-nullable KType without type arguments.
 */
package app.reflect

import kotlin.jvm.internal.TypeReference

object Reflection {
    @JvmField
    val factory: kotlin.jvm.internal.ReflectionFactory = try {
        // Any of the four caught failures, such as the class being absent from the classpath,
        // yields the plain factory. Other exceptions propagate out of initialization.
        Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as kotlin.jvm.internal.ReflectionFactory
    } catch (e: ClassCastException) {
        kotlin.jvm.internal.ReflectionFactory()
    } catch (e2: ClassNotFoundException) {
        kotlin.jvm.internal.ReflectionFactory()
    } catch (e3: InstantiationException) {
        kotlin.jvm.internal.ReflectionFactory()
    } catch (e4: IllegalAccessException) {
        kotlin.jvm.internal.ReflectionFactory()
    }

    @JvmField
    val EMPTY_K_CLASSES: Array<kotlin.reflect.KClass<*>> = emptyArray()

    @JvmStatic
    fun createKClass(cls: Class<*>): kotlin.reflect.KClass<*> {
        return kotlin.jvm.internal.ClassReference(cls)
    }

    @JvmStatic
    fun createType(klass: Class<*>): kotlin.reflect.KType {
        val kClass = createKClass(klass)
        return TypeReference(kClass, emptyList(), false)
    }
}
