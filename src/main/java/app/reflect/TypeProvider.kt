package app.reflect

import java.lang.reflect.Type

/**
 * Supplies the Java reflection Type backing this type.
 */
interface TypeProvider : vb.n_2 {

    fun getJavaType(): Type
}
