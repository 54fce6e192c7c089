package app.callbacks;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.galrorix.mynotes.activities.MainActivity;
import com.galrorix.mynotes.activities.MainActivity.OpenAddNoteAction;

// Shared click listener; the kind selects which target and action are used.
public final class MultiClickListener implements View.OnClickListener {
    /**
     * 0 means the target is a MainActivity and the add-note action opens. Any other value means
     * the target is a k5.y_2 whose field f gets its masking toggled.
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
                    // Unlike the other handlers, this passes a null dispatcher and the flag 3.
                    t3.b_2.j(a6.c_2.e(activity), null, new OpenAddNoteAction(activity, null), 3);
                    return;
                }
            default:
                {
                    // Toggles whether the text field hides its content as a password.
                    k5.y_2 toggle = (k5.y_2) this.target;
                    TextView editText = toggle.f;
                    // With no field attached, the click does nothing.
                    if (editText != null) {
                        // The caret is read before the change and restored after it.
                        // getSelectionEnd gives -1 when there is no selection, and that case is
                        // skipped.
                        int selectionEnd = editText.getSelectionEnd();
                        TextView current = toggle.f;
                        TextView field;
                        if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            field = toggle.f;
                        } else {
                            field = toggle.f;
                            method = PasswordTransformationMethod.getInstance();
                        }
                        field.setTransformationMethod(method);
                        if (selectionEnd >= 0) {
                            toggle.f.setSelection(selectionEnd);
                        }
                        toggle.q();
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
