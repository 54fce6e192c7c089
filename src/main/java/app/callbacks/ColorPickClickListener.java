/*
 * Provides one click handler shared by two jobs, chosen by the type given at construction. For
 * type 0 it selects the default note color on an AddNotes editor: it stores the color as a hex
 * string, recolors the title, description and date, moves the tick mark to the first swatch and
 * reapplies the theme. For any other type it empties an EditText.
 */
package app.callbacks;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import app.databinding.NoteEditorBinding;
import com.galrorix.mynotes.R;
import com.galrorix.mynotes.activities.AddNotes;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

// Shared click handler: type 0 picks the default note color, any other type clears the text field.
public final class ColorPickClickListener implements View.OnClickListener {
	/**
	 * Selects the branch in onClick. 0 means default color, and every other value means clear
	 * text.
	 */
	public final int type;
	/**
	 * Holds an AddNotes when type is 0 and an EditText otherwise. It is cast to that type on each
	 * click.
	 */
	public final Object target;

	public ColorPickClickListener(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// The meaning of target depends on type: for 0 it must be an AddNotes, and for any other
		// value an EditText. A mismatched pair fails with ClassCastException.
		switch (this.type) {

            case 0:{
                final AddNotes activity = (AddNotes) this.target;
                // Masking with 0xffffff drops the alpha byte, and %06x pads to six hex digits. For
                // example, a color of 0xFF00FF00 becomes 0x00ff00 and formats as "#00ff00", not
                // "#ff00".
                String format = String.format("#%06x", Arrays.copyOf(new Object[]{Integer.valueOf(0xffffff & ContextCompat.getColor(activity, R.color.colorDefaultNoteColor))}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                // Other handlers read colorHex from the activity, for example to parse the date
                // color, so it is set before the views are updated.
                activity.colorHex = format;
                NoteEditorBinding binding = activity.binding;
                Intrinsics.checkNotNull(binding);
                binding.noteTitle.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorDefaultNoteColorText));
                NoteEditorBinding binding2 = activity.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.noteDescription.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorDefaultNoteColorText));
                NoteEditorBinding binding3 = activity.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.dateText.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorDefaultNoteColorText));
                NoteEditorBinding binding4 = activity.binding;
                Intrinsics.checkNotNull(binding4);
                // Only the first swatch shows the tick. Resource id 0 clears the image on the
                // other five, so exactly one swatch stays marked.
                binding4.colorImage1.setImageResource(R.drawable.ic_done);
                NoteEditorBinding binding5 = activity.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.colorImage2.setImageResource(0);
                NoteEditorBinding binding6 = activity.binding;
                Intrinsics.checkNotNull(binding6);
                binding6.colorImage3.setImageResource(0);
                NoteEditorBinding binding7 = activity.binding;
                Intrinsics.checkNotNull(binding7);
                binding7.colorImage4.setImageResource(0);
                NoteEditorBinding binding8 = activity.binding;
                Intrinsics.checkNotNull(binding8);
                binding8.colorImage5.setImageResource(0);
                NoteEditorBinding binding9 = activity.binding;
                Intrinsics.checkNotNull(binding9);
                binding9.colorImage6.setImageResource(0);
                // Called last, after colorHex, the text colors and the swatch marks are all
                // updated.
                activity.applyColorTheme();
                return;
            }

            // Reached for every type other than 0. A null target is tolerated here, unlike in the
            // type 0 branch.
            default:
                EditText editText = (EditText) this.target;
                // With no text field, nothing is cleared.
                if (editText != null) {
                    Editable text = editText.getText();
                    // A null Editable skips the clear.
                    if (text != null) {
                        text.clear();
                    }
                }
                return;
        }
		
	}
}
