/*
 * Yields a descriptor's element names in index order by counting the remaining elements down to
 * zero.
 */
package serial

import kotlinx.serialization.descriptors.SerialDescriptor

class DescriptorElementIterator(
    private val descriptor: SerialDescriptor
) : Iterator<String> {
    private var remaining = descriptor.elementsCount

    override fun hasNext(): Boolean = remaining > 0

    override fun next(): String {
        // The post-decrement reads `remaining` before lowering it. With 3 elements, `remaining`
        // goes 3, 2, 1, giving indices 0, 1, 2.
        val index = descriptor.elementsCount - remaining--

        return descriptor.getElementName(index)
    }
}
