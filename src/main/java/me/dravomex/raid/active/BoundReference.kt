package me.dravomex.raid.active

/**
 * A bound function reference in the compiler's form (arity, receiver, owner class, name, signature, flags) without
 * FunctionReferenceImpl's KFunction<Any?> supertype, which Kotlin won't let a class join with a Function1<_, Unit>;
 * the subclass gives invoke.
 */
open class BoundReference(
    val arity: Int,
    @JvmField val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
)
