/*
 * First UI step of a CSV import: makes the main progress bar visible and completes with Unit.
 * ImportCompleteCoroutine and ImportNoBackupCoroutine hide the same bar. If neither runs after
 * this step, the bar stays on screen.
 */
package app.callbacks;

import android.view.View;

import com.galrorix.mynotes.activities.MainActivity;

import app.databinding.MainBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.galrorix.mynotes.activities.MainActivity$importCSV$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ImportProgressShowCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MainBinding mainBinding = this.activity.binding;
        // A null binding throws here, and the bar is left as it was.
        Intrinsics.checkNotNull(mainBinding);
        mainBinding.mainProgress.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public ImportProgressShowCoroutine(MainActivity mainActivity, Continuation<? super ImportProgressShowCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the same activity; invoke runs it once with
        // Unit.
        return (Continuation<Unit>) (Continuation) new ImportProgressShowCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ImportProgressShowCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
