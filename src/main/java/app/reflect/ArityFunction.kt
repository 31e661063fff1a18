package app.reflect

/**
 * A function with a known number of parameters.
 */
interface ArityFunction<R> : Function<R> {

    /**
     * Returns the arity of this function.
     */
    public val arity: Int
}
