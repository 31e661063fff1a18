/*
 * Declares the getValue/setValue operator pair that Kotlin needs to delegate a read-write
 * property.
 */
package delegates

import kotlin.reflect.KProperty

interface PropertyDelegate<in T, V> {
    operator fun setValue(thisRef: T, property: KProperty<*>, newValue: V)
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
