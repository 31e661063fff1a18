@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.nodes

import kotlinx.coroutines.internal.LockFreeLinkedListHead

/**
 * The head of a definition's circular list of listener nodes.
 */
class ListenerNode : LockFreeLinkedListHead()
