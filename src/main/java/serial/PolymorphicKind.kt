/*
 * Adds two kinds, `CLOSED` and `OPEN`, whose `toString` and `hashCode` come from their object
 * names.
 */
package serial

public sealed class PolymorphicKind : SerialKindBase() {
    public object CLOSED: PolymorphicKind()

    public object OPEN: PolymorphicKind()
}
