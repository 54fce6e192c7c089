/*
 * Reports a failed export as a coroutine body. It hides MainActivity's progress indicator, shows a
 * short toast with the FileNotFoundException's message and logs the same message under the tag
 * "export_error". Unlike the other export bodies, its result is the value returned by Log.d rather
 * than Unit.
 */
package app.callbacks;

import android.util.Log;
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

import java.io.FileNotFoundException;

@DebugMetadata(f = "MainActivity.kt", l = {}, m = "invokeSuspend", c = "com.galrorix.mynotes.activities.MainActivity$exportCSV$4")
public final class ExportErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final FileNotFoundException error;
	public final MainActivity activity;

	public ExportErrorCoroutine(MainActivity activity, FileNotFoundException error, Continuation<? super ExportErrorCoroutine> completion) {
		super(2, (Continuation) completion);
		this.activity = activity;
		this.error = error;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		MainBinding binding = this.activity.binding;
		Intrinsics.checkNotNull(binding);
		binding.mainProgress.setVisibility(View.GONE);
		// String.valueOf turns a null exception message into the text "null", so the toast and log
		// never receive a null string.
		Toast.makeText(this.activity.getApplicationContext(), "Unable to create backup file:\n".concat(String.valueOf(this.error.getMessage())), Toast.LENGTH_SHORT).show();
		// Log.d returns an int, which becomes this body's result, boxed.
		return Log.d("export_error", String.valueOf(this.error.getMessage()));
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new ExportErrorCoroutine(this.activity, this.error, (Continuation) completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Returns whatever invokeSuspend returns, so callers receive the logging result rather
		// than Unit.
		return ((ExportErrorCoroutine) (Object) create((CoroutineScope) obj,  (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
