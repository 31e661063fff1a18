package gb

/** kotlin.Unit under the name the clan info's bound references return it by. */
object h_2 {
    @JvmField val a: Unit = Unit
}
