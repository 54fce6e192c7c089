package app.callbacks;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.galrorix.mynotes.activities.MainActivity;
import com.galrorix.mynotes.activities.OpenAddNoteActionKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import android.widget.EditText;

// Shared click listener; the kind selects which target and action are used.
public final class MultiClickListener implements View.OnClickListener {
    /**
     * 0 means the target is a MainActivity and the add-note action opens. Any other value means
     * the target is an EditText whose masking is toggled.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // This stays null in the branch that turns masking off, so the field then shows plain
        // text.
        PasswordTransformationMethod method = null;
        switch (kind) {
            case 0:
                {
                    MainActivity activity = (MainActivity) this.target;
                    // Unlike the other handlers, this names no dispatcher: the scope's own is used.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> {
                        OpenAddNoteActionKt.openAddNoteAction(activity);
                        return Unit.INSTANCE;
                    });
                    return;
                }
            default:
                {
                    // Toggles whether the text field hides its content as a password.
                    EditText editText = (EditText) this.target;
                    // With no field attached, the click does nothing.
                    if (editText != null) {
                        // The caret is read before the change and restored after it.
                        // getSelectionEnd gives -1 when there is no selection, and that case is
                        // skipped.
                        int selectionEnd = editText.getSelectionEnd();
                        TextView current = editText;
                        TextView field;
                        if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            field = editText;
                        } else {
                            field = editText;
                            method = PasswordTransformationMethod.getInstance();
                        }
                        field.setTransformationMethod(method);
                        if (selectionEnd >= 0) {
                            editText.setSelection(selectionEnd);
                        }
                    }
                    return;
                }
        }
    }

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
