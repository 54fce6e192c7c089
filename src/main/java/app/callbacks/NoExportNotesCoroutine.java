/*
 * Tells the user there is nothing to export, as a coroutine body. It shows a short toast and hides
 * MainActivity's progress indicator. create() makes a fresh instance for a new continuation, and
 * invoke() runs the body once and returns Unit.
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

@DebugMetadata(f = "MainActivity.kt", l = {}, m = "invokeSuspend", c = "com.galrorix.mynotes.activities.MainActivity$exportCSV$5")
public final class NoExportNotesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MainActivity activity;

	public NoExportNotesCoroutine(MainActivity activity, Continuation<? super NoExportNotesCoroutine> completion) {
		super(2, (Continuation) completion);
		this.activity = activity;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		// The toast is shown before the binding is checked, so it still appears if the binding is
		// null and the next check throws.
		Toast.makeText(this.activity, "No Notes available", Toast.LENGTH_SHORT).show();
		MainBinding binding = this.activity.binding;
		Intrinsics.checkNotNull(binding);
		binding.mainProgress.setVisibility(View.GONE);
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new NoExportNotesCoroutine(this.activity, (Continuation) completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The scope argument is only cast. The body runs directly on the caller's thread.
		NoExportNotesCoroutine coroutine  = (NoExportNotesCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        final Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}
}
