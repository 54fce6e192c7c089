/*
 * Final step of a CSV import: hides the main progress bar and reports the result in a long toast.
 * The number shown is the activity's importedCount, which ImportCsvRowsCoroutine increments per
 * stored row. The number is therefore only right when this runs after that step has finished.
 */
package app.callbacks;

import android.view.View;

import android.widget.Toast;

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

@DebugMetadata(c = "com.galrorix.mynotes.activities.MainActivity$importCSV$4", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ImportCompleteCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MainBinding mainBinding = this.activity.binding;
        // A null binding throws here, before the progress bar or toast is touched.
        Intrinsics.checkNotNull(mainBinding);
        mainBinding.mainProgress.setVisibility(View.GONE);
        MainActivity mainActivity = this.activity;
        // Example: importedCount 3 gives "3 notes have been successfully restored"; 0, or any
        // value not above 0, gives "No Data found".
        Toast.makeText(mainActivity, mainActivity.importedCount > 0 ? this.activity.importedCount + " notes have been successfully restored" : "No Data found", Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }

    public ImportCompleteCoroutine(MainActivity mainActivity, Continuation<? super ImportCompleteCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImportCompleteCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Builds a fresh instance and runs it at once with Unit as the resumed value.
        return ((ImportCompleteCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
