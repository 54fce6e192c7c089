/*
 * Carries the state of MainActivity.exportNotes across suspension points: the owning activity, the
 * file path, the last resumed value and the label recording where execution stopped.
 */
package app.callbacks;

import com.galrorix.mynotes.activities.MainActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "MainActivity.kt", l = {890, 910, 922, 930, 938}, m = "exportCSV", c = "com.galrorix.mynotes.activities.MainActivity")
public final class ExportCsvContinuation extends ContinuationImpl {
	public final MainActivity activity;

	public MainActivity owner;

	public String filePath;

	public Object result;
	public int label;

	public ExportCsvContinuation(MainActivity activity, Continuation<? super ExportCsvContinuation> completion) {
		super((Continuation) completion);
		this.activity = activity;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the top bit of label and leaves the lower bits unchanged, then re-enters
		// exportNotes with this object so it can read result and label and continue from the
		// recorded point.
		this.label |= Integer.MIN_VALUE;
		return this.activity.exportNotes(this);
	}
}
