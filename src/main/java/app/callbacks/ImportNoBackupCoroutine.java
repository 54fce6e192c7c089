/*
 * Import step for when no backup file is available: hides the main progress bar and shows a long
 * toast naming the absolute path of the file in the shared reference. The reference must hold a
 * file before this runs, because the toast text is built from it.
 */
package app.callbacks;

import android.view.View;

import android.widget.Toast;

import com.galrorix.mynotes.activities.MainActivity;

import java.io.File;

import app.databinding.MainBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.galrorix.mynotes.activities.MainActivity$importCSV$5", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ImportNoBackupCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainActivity activity;
    // The same reference object used by the other import steps, so it sees any file stored there
    // before the coroutine starts.
    public final Ref.ObjectRef<File> csvFile;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MainBinding mainBinding = this.activity.binding;
        Intrinsics.checkNotNull(mainBinding);
        // The bar is hidden before the file is checked, so it is gone even when the check below
        // throws.
        mainBinding.mainProgress.setVisibility(View.GONE);
        MainActivity mainActivity = this.activity;
        StringBuilder sb = new StringBuilder("No Backup file found in ");
        File file = this.csvFile.element;
        // When the reference is still null, no toast appears and an uninitialized-property
        // exception is thrown instead.
        if (file != null) {
            Toast.makeText(mainActivity, sb.append(file.getAbsolutePath()).toString(), Toast.LENGTH_LONG).show();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("csvFile");
        throw null;
    }

    public ImportNoBackupCoroutine(MainActivity mainActivity, Continuation<? super ImportNoBackupCoroutine> continuation, Ref.ObjectRef<File> csvFile) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
        this.csvFile = csvFile;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance shares the same reference, not a copy of its current file.
        return (Continuation<Unit>) (Continuation) new ImportNoBackupCoroutine(this.activity, (Continuation) continuation, this.csvFile);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ImportNoBackupCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
