/*
 * Exposes a single yes/no check of whether something is switched on.
 */
package alert.support

interface Enableable {
    fun isEnabled(): Boolean
}
