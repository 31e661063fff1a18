package app.reflect

/**
 * A function with a known number of parameters.
 */
interface ArityFunction<R> : gb.c_2<R> {

    /**
     * Returns the arity of this function.
     */
    public val arity: Int
}
