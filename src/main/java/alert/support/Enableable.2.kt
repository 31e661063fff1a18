/*
 * Declares a single query for whether the implementer is enabled.
 */
package alert.support

interface Enableable {
    fun isEnabled(): Boolean
}
