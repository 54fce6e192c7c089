/*
 * Reacts to a compound button toggling by launching one of two suspend blocks on MainActivity's
 * lifecycle scope with the IO dispatcher. A newly checked button runs enableCoroutine and an
 * unchecked one runs disableCoroutine; only the block differs between the branches. After
 * launching, the button loses focus.
 */
package app.callbacks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.galrorix.mynotes.activities.MainActivity;
import com.galrorix.mynotes.activities.DisableCoroutineKt;
import com.galrorix.mynotes.activities.EnableCoroutineKt;

import kotlin.jvm.functions.Function2;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        MainActivity activity = this.activity;
        try {
            LifecycleCoroutineScope scope;
            CoroutineDispatcher dispatcher;
            Function2<CoroutineScope, Continuation<? super Unit>, Object> block;
            // isChecked is the button's new state, so checking runs the enable block and
            // unchecking runs the disable block.
            if (isChecked) {
                scope = LifecycleOwnerKt.getLifecycleScope(activity);
                dispatcher = Dispatchers.getIO();
                block = (s, c) -> EnableCoroutineKt.enableCoroutine(activity, c);
            } else {
                scope = LifecycleOwnerKt.getLifecycleScope(activity);
                dispatcher = Dispatchers.getIO();
                block = (s, c) -> DisableCoroutineKt.disableCoroutine(activity, c);
            }
            // launch returns at once and the block runs later on an IO thread, so clearFocus
            // happens before that work finishes.
            BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, block);
            button.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CheckedChangeListener(MainActivity activity) {
        this.activity = activity;
    }
}
