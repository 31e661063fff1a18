/*
 * Integer position and size of a box: left, top, width and height.
 */
package app.recognition

interface Shape {
    val left: Int
    val top: Int
    val height: Int
    val width: Int
}
