package app.reflect

import kotlin.jvm.internal.TypeReference

object Reflection {
    @JvmField
    val factory: pb.k_2 = try {
        Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as pb.k_2
    } catch (e: ClassCastException) {
        pb.k_2()
    } catch (e2: ClassNotFoundException) {
        pb.k_2()
    } catch (e3: InstantiationException) {
        pb.k_2()
    } catch (e4: IllegalAccessException) {
        pb.k_2()
    }

    @JvmField
    val EMPTY_K_CLASSES: Array<vb.d_2<*>> = emptyArray()

    @JvmStatic
    fun createKClass(cls: Class<*>): vb.d_2<*> {
        return pb.c_2(cls)
    }

    @JvmStatic
    fun createType(klass: Class<*>): vb.n_2 {
        val kClass = createKClass(klass)
        // The type has no arguments and is not nullable.
        return TypeReference(kClass, emptyList(), false)
    }
}
