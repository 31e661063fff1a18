package app.functions;

import java.util.function.Function;

import app.functional.a_2;

import codec.d_2;

public final class BlockFunction implements Function {
    public final a_2 block;

    @Override
    public final Object apply(Object value) {
        a_2 handler = this.block;
        d_2.g(handler, "$block");
        return handler.invoke();
    }

    public BlockFunction(a_2 function) {
        this.block = function;
    }
}
