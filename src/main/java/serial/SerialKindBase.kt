package serial

public sealed class SerialKindBase {
    /**
     * The hash is taken from the simple name, so it stays consistent with toString.
     */
    override fun hashCode(): Int = toString().hashCode()

    // The kind is identified by the simple name of its class.
    override fun toString(): String = this::class.simpleName!!

    object DEFAULT : SerialKindBase()

    object CUSTOM : SerialKindBase()
}
