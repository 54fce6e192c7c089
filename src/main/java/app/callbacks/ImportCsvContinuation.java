/*
 * Continuation state for MainActivity.importNotes. On resume, invokeSuspend stores the result,
 * flags the label and calls importNotes again with this same object, so the method can continue
 * from the point where it suspended.
 */
package app.callbacks;

import com.galrorix.mynotes.activities.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.galrorix.mynotes.activities.MainActivity", f = "MainActivity.kt", l = {741, 763, 812, 835, 843, 849, 851}, m = "importCSV")
public final class ImportCsvContinuation extends ContinuationImpl {
    public MainActivity L$0;
    public Object result;
    public int label;
    public final MainActivity this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.importNotes(this);
    }

    public ImportCsvContinuation(MainActivity mainActivity, Continuation<? super ImportCsvContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = mainActivity;
    }
}
