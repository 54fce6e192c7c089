package app.callbacks;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to x5.b_2 and passes each value through unchanged.
 */
public final class FunctionObserver implements x5.b_2 {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void a(Object value) {
        Function1 function = this.function;
        function.invoke(value);
    }
}
