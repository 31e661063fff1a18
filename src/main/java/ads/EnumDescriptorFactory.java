/*
 * Builds a kotlinx.serialization enum descriptor holding one element, added with the given name
 * and optional flag.
 */
package ads;

import kotlinx.serialization.internal.EnumDescriptor;

public final class EnumDescriptorFactory {
	public static EnumDescriptor createEnumDescriptor(String enumName, int index, String elementName, boolean isElementOptional) {
		EnumDescriptor descriptor = new EnumDescriptor(enumName, index);
		descriptor.addElement(elementName, isElementOptional);
		return descriptor;
	}
}
