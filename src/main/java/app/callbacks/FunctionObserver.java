package app.callbacks;

import kotlin.jvm.functions.Function1;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Adapts a Function1 to OnSuccessListener and passes each value through unchanged.
 */
public final class FunctionObserver implements OnSuccessListener<Object> {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onSuccess(Object value) {
        Function1 function = this.function;
        function.invoke(value);
    }
}
