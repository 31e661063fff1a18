/*
 * Collects ints in a growable array whose first count slots are in use; build returns a copy
 * trimmed to count.
 */
package serialization

internal class IntArrayBuilder(initialArray: IntArray) : ArrayBuilder<IntArray>() {
  var array: IntArray = initialArray
  override var count: Int = initialArray.size

  init {
    ensureCapacity(10)
  }

  override fun build(): IntArray {
    return array.copyOf(count)
  }

  override fun ensureCapacity(minCapacity: Int) {
    // Growth takes the larger of double the size and minCapacity: size 3 needing 10 grows to 10,
    // and size 8 needing 9 grows to 16.
    val deltaCapacity = array.size * 2
    if (array.size < minCapacity) {
      array = array.copyOf(if (minCapacity < deltaCapacity) deltaCapacity else minCapacity)
    }
  }
}
