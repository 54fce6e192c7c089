/*
 * A suspend lambda that shows a long toast saying the backup folder could not be created, then
 * completes with Unit. It does nothing else, and it must run on a thread with a Looper, such as
 * the main thread, or Toast.makeText throws.
 */
package app.callbacks;

import android.widget.Toast;

import com.galrorix.mynotes.activities.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.galrorix.mynotes.activities.MainActivity$exportCSV$6", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ExportCsvErrorCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in the resumed value is rethrown here, so the toast appears only on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        Toast.makeText(this.activity, "Error while Creating Backup Folder. Please reach out to Developer", Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }

    public ExportCsvErrorCoroutine(MainActivity mainActivity, Continuation<? super ExportCsvErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the same activity; invoke below creates one
        // and runs it once with Unit.
        return (Continuation<Unit>) (Continuation) new ExportCsvErrorCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ExportCsvErrorCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
