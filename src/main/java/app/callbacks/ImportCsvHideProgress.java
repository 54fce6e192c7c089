/*
 * Suspend block that switches MainActivity's screen from the progress frame back to the notes
 * list. Because it changes views, it has to run on the main thread. create builds a fresh instance
 * bound to the same activity, and invoke runs that instance's invokeSuspend once with Unit,
 * returning Unit without suspending.
 */
package app.callbacks;

import android.view.View;

import com.galrorix.mynotes.activities.MainActivity;

import app.databinding.MainBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.galrorix.mynotes.activities.MainActivity$importCSV$6",
   f = "MainActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ImportCsvHideProgress extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainActivity activity;

   public ImportCsvHideProgress(MainActivity activity, Continuation<? super ImportCsvHideProgress> completion) {
      super(2, (Continuation) completion);
      this.activity = activity;
   }

   // Hides the progress frame and shows the notes list again.
   @Override
   public final Object invokeSuspend(Object result) {
      MainBinding binding = this.activity.binding;
      binding.frameLayout.setVisibility(View.GONE);
      binding = this.activity.binding;
      binding.recyclerView.setVisibility(View.VISIBLE);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each run gets its own instance, so launches share no state; only the activity is carried
      // over.
      return (Continuation<Unit>) (Continuation) new ImportCsvHideProgress(this.activity, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ImportCsvHideProgress lambda = (ImportCsvHideProgress) (Object) create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // The value of invokeSuspend is discarded and Unit is returned, which is the same value
      // here.
      lambda.invokeSuspend(unit);
      return unit;
   }
}
