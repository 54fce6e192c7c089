/*
 * Selects the third note color on the AddNotes editor. It sets the title and description text
 * colors, stores the color as a hex string in activity.colorHex, moves the tick mark to the third
 * swatch and reapplies the theme. It then colors the date according to the theme mode.
 */
package app.callbacks;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.databinding.NoteEditorBinding;
import com.galrorix.mynotes.R;
import com.galrorix.mynotes.activities.AddNotes;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class NoteColor3ClickListener implements View.OnClickListener {
	public final AddNotes activity;

	public NoteColor3ClickListener(AddNotes activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		final AddNotes activity = this.activity;
		NoteEditorBinding binding = activity.binding;
		Intrinsics.checkNotNull(binding);
		binding.noteTitle.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorNoteColor3text));
		NoteEditorBinding binding2 = activity.binding;
		Intrinsics.checkNotNull(binding2);
		binding2.noteDescription.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorNoteColor3text));
		// Masking with 0xffffff drops the alpha byte, and %06x pads to six digits. For example,
		// 0xFF0000FF formats as "#0000ff".
		String format = String.format("#%06x", Arrays.copyOf(new Object[]{Integer.valueOf(ContextCompat.getColor(activity, R.color.colorNoteColor3) & 0xffffff)}, 1));
		Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
		// Must be set before the date color is chosen, because mode 0 parses colorHex below.
		activity.colorHex = format;
		NoteEditorBinding binding3 = activity.binding;
		Intrinsics.checkNotNull(binding3);
		binding3.colorImage1.setImageResource(0);
		NoteEditorBinding binding4 = activity.binding;
		Intrinsics.checkNotNull(binding4);
		binding4.colorImage2.setImageResource(0);
		NoteEditorBinding binding5 = activity.binding;
		Intrinsics.checkNotNull(binding5);
		// Only the third swatch gets the tick. Resource id 0 clears the other five.
		binding5.colorImage3.setImageResource(R.drawable.ic_done);
		NoteEditorBinding binding6 = activity.binding;
		Intrinsics.checkNotNull(binding6);
		binding6.colorImage4.setImageResource(0);
		NoteEditorBinding binding7 = activity.binding;
		Intrinsics.checkNotNull(binding7);
		binding7.colorImage5.setImageResource(0);
		NoteEditorBinding binding8 = activity.binding;
		Intrinsics.checkNotNull(binding8);
		binding8.colorImage6.setImageResource(0);
		// Runs after colorHex and the swatch marks are updated, but before the date color is set.
		activity.applyColorTheme();
		TextView dateText;
		int textColor;
		// Theme mode 0 colors the date with the note color parsed from colorHex. Any other mode
		// uses the colorNoteColor2text resource.
		if (activity.getSettings().getThemeMode() == 0) {
			NoteEditorBinding binding9 = activity.binding;
			Intrinsics.checkNotNull(binding9);
			dateText = binding9.dateText;
			// The colorHex value has six digits and no alpha, so the parsed color is fully opaque.
			textColor = Color.parseColor(activity.colorHex);
		} else {
			NoteEditorBinding binding9 = activity.binding;
			Intrinsics.checkNotNull(binding9);
			dateText = binding9.dateText;
			textColor = ContextCompat.getColor(activity.getApplicationContext(), R.color.colorNoteColor2text);
		}
		dateText.setTextColor(textColor);
	}
}
