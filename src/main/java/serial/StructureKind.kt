/*
 * Declares nine structure kinds as singleton objects. Each prints as its object name, so
 * `ENUM.toString()` is `"ENUM"` and its hash is that string's hash.
 */
package serial

public sealed class StructureKind : SerialKindBase() {

    public object ENUM : StructureKind()

    public object SEALED : StructureKind()

    public object CONTEXTUAL: StructureKind()

    public object POLYMORPHIC : StructureKind()

    public object OBJECT : StructureKind()

    public object CLASS : StructureKind()

    public object MAP : StructureKind()

    public object LIST : StructureKind()

    public object INLINE : StructureKind()
}
