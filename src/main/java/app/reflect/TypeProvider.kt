/*
 * A Kotlin type that can also report its underlying Java reflection type.
 */
package app.reflect

import java.lang.reflect.Type

interface TypeProvider : kotlin.reflect.KType {

    fun getJavaType(): Type
}
