package runtime

/**
 * The runtime self-check the battle hint view model runs when it is made. Nothing in the code
 * says what it should check, so it checks nothing.
 */
object RuntimeChecks {
    fun verify() {}
}
