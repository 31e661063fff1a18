/*
 * Adapts a Kotlin no-argument Function0 to java.util.function.Function: apply ignores its argument
 * and returns the block's result, throwing at apply time if the block is null.
 */
package app.functions;

import java.util.function.Function;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class BlockFunction implements Function {
    public final Function0 block;

    @Override
    public final Object apply(Object value) {
        Function0 handler = this.block;
        Intrinsics.checkNotNullParameter(handler, "$block");
        return handler.invoke();
    }

    public BlockFunction(Function0 function) {
        this.block = function;
    }
}
