/*
 * Reports a finished export as a coroutine body. It hides MainActivity's progress indicator and
 * shows a long toast naming the path the backup was written to. create() makes a fresh instance
 * with the same activity and path, and invoke() runs the body once and returns Unit.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import app.databinding.MainBinding;
import com.galrorix.mynotes.activities.MainActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(f = "MainActivity.kt", l = {}, m = "invokeSuspend", c = "com.galrorix.mynotes.activities.MainActivity$exportCSV$3")
public final class ExportSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MainActivity activity;
	public final String path;

	public ExportSuccessCoroutine(MainActivity activity, String path, Continuation<? super ExportSuccessCoroutine> completion) {
		super(2, (Continuation) completion);
		this.activity = activity;
		this.path = path;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		MainBinding binding = this.activity.binding;
		Intrinsics.checkNotNull(binding);
		binding.mainProgress.setVisibility(View.GONE);
		// The path shown is the one given at construction, with no check that the file exists.
		Toast.makeText(this.activity, new StringBuilder("Backup Exported to: ").append(this.path).toString(), Toast.LENGTH_LONG).show();
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new ExportSuccessCoroutine(this.activity, this.path, (Continuation) completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The body's result is discarded, and invoke always returns Unit.
		ExportSuccessCoroutine coroutine = (ExportSuccessCoroutine) (Object) create((CoroutineScope) obj,  (Continuation) obj2);
		final Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}
}
