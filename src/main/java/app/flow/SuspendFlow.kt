/*
 * Adds nothing to SuspendFlowCollector; it only gives the collectable flow a name.
 */
package app.flow

interface SuspendFlow<out T> : SuspendFlowCollector<T>
