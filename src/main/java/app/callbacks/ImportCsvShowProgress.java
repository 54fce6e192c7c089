/*
 * Suspend block, the counterpart of ImportCsvHideProgress, that shows MainActivity's progress
 * frame, empties the in-memory notes list and hides the list view. Because it changes views, it
 * has to run on the main thread. create and invoke follow the same pattern as in
 * ImportCsvHideProgress: each run builds a fresh instance and invokes its body once with Unit.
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

import java.util.ArrayList;

@DebugMetadata(
   c = "com.galrorix.mynotes.activities.MainActivity$importCSV$7",
   f = "MainActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ImportCsvShowProgress extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainActivity activity;

   public ImportCsvShowProgress(MainActivity activity, Continuation<? super ImportCsvShowProgress> completion) {
      super(2, (Continuation) completion);
      this.activity = activity;
   }

   // Shows the progress frame, empties the notes list and hides the list view.
   @Override
   public final Object invokeSuspend(Object result) {
      MainBinding binding = this.activity.binding;
      binding.frameLayout.setVisibility(View.VISIBLE);
      ArrayList notes = this.activity.notes;
      // notes may be null, in which case clearing is skipped and only visibility changes. The list
      // is emptied in place, so every holder of this same ArrayList sees it empty.
      if (notes != null) {
         notes.clear();
      }

      binding = this.activity.binding;
      binding.recyclerView.setVisibility(View.GONE);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ImportCsvShowProgress(this.activity, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // No suspension point exists in invokeSuspend, so the whole body finishes inside this call.
      ImportCsvShowProgress lambda = (ImportCsvShowProgress) (Object) create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }
}
