/*
 * Keeps, for each Definition, the head node of a lock-free linked list of listener nodes; a
 * DisposeNode unlinks itself from that list when disposed.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package registry

import kotlinx.coroutines.DisposableHandle
import app.definitions.Definition
import app.functions.SnapshotMap
import app.nodes.ListenerNode
import java.util.Objects
import kotlinx.coroutines.internal.LockFreeLinkedListNode

class DisposableRegistry {

    val handles = SnapshotMap<Definition, ListenerNode>()

    /**
     * Walks the circular list from the node after the head until it comes back to the head,
     * skipping nodes that are not DisposeNode; a definition with no head does nothing. The first
     * throwable caught is the one thrown, later ones are attached to it as suppressed, and the
     * throw waits until every node has been visited.
     */
    fun <T> disposeFor(definition: Definition, value: T) {
        val listenerNode = handles[definition]

        var exception: Throwable? = null
        if (listenerNode != null) {
            var node = listenerNode.next as LockFreeLinkedListNode
            while (node != listenerNode) {
                if (node is DisposeNode) {
                    try {
                        Objects.requireNonNull(node)
                        // A DisposeNode carries no handler, so invoking it always fails.
                        throw NullPointerException()
                    } catch (t: Throwable) {
                        if (exception != null) {
                            exception.addSuppressed(t)
                        } else {
                            exception = t
                        }
                    }
                }
                node = node.nextNode
            }
        }
        if (exception != null) {
            throw exception
        }
    }

    class DisposeNode : LockFreeLinkedListNode(), DisposableHandle {
        override fun dispose() {
            remove()
        }
    }
}
