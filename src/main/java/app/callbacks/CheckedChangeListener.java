package app.callbacks;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.galrorix.mynotes.activities.MainActivity;
import com.galrorix.mynotes.activities.MainActivity.DisableCoroutine;
import com.galrorix.mynotes.activities.MainActivity.EnableCoroutine;

import kotlin.jvm.functions.Function2;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        MainActivity activity = this.activity;
        // On any exception the trace is printed, focus is kept, and the switch stays in its new
        // state with no work started.
        try {
            LifecycleCoroutineScopeImpl scope;
            l7.b_2 dispatcher;
            Function2 block;
            // Checked selects EnableCoroutine and unchecked selects DisableCoroutine. Both use the
            // same scope and dispatcher.
            if (isChecked) {
                scope = a6.c_2.e(activity);
                dispatcher = h7.k0_2.b;
                block = new EnableCoroutine(activity, null);
            } else {
                scope = a6.c_2.e(activity);
                dispatcher = h7.k0_2.b;
                block = new DisableCoroutine(activity, null);
            }
            t3.b_2.j(scope, dispatcher, block, 2);
            button.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CheckedChangeListener(MainActivity activity) {
        this.activity = activity;
    }
}
