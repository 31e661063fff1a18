/*
 * Lets a descriptor's element names be looped over, with a new iterator for each pass.
 */
package serial

import kotlinx.serialization.descriptors.SerialDescriptor

class ElementNameIterable(private val descriptor: SerialDescriptor) : Iterable<String> {
    override fun iterator(): Iterator<String> = DescriptorElementIterator(descriptor)
}
