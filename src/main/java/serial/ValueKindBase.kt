/*
 * Declares four value kinds, `SINGLE`, `COLLECTION`, `KEYED` and `NAMED`, each identified by its
 * object name.
 */
package serial

public sealed class ValueKindBase : SerialKindBase() {
    object SINGLE : ValueKindBase()

    object COLLECTION : ValueKindBase()

    object KEYED : ValueKindBase()

    object NAMED : ValueKindBase()
}
