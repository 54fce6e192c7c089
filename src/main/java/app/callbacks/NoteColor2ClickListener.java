/*
 * Selects the second note color on the AddNotes editor. It stores the color as a hex string in
 * activity.colorHex, sets the title and description text colors, moves the tick mark to the second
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

public final class NoteColor2ClickListener implements View.OnClickListener {
	public final AddNotes activity;

	public NoteColor2ClickListener(AddNotes activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		final AddNotes activity = this.activity;
		// Masking with 0xffffff drops the alpha byte before formatting. For example, a color of
		// 0xFF1E88E5 becomes "#1e88e5".
		String format = String.format("#%06x", Arrays.copyOf(new Object[]{Integer.valueOf(0xffffff & ContextCompat.getColor(activity, R.color.colorNoteColor2))}, 1));
		Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
		activity.colorHex = format;
		NoteEditorBinding binding = activity.binding;
		Intrinsics.checkNotNull(binding);
		binding.noteTitle.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorNoteColor2text));
		NoteEditorBinding binding2 = activity.binding;
		Intrinsics.checkNotNull(binding2);
		binding2.noteDescription.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorNoteColor2text));
		NoteEditorBinding binding3 = activity.binding;
		Intrinsics.checkNotNull(binding3);
		// Clears the tick on every swatch except the second, so exactly one swatch stays marked.
		binding3.colorImage1.setImageResource(0);
		NoteEditorBinding binding4 = activity.binding;
		Intrinsics.checkNotNull(binding4);
		binding4.colorImage2.setImageResource(R.drawable.ic_done);
		NoteEditorBinding binding5 = activity.binding;
		Intrinsics.checkNotNull(binding5);
		binding5.colorImage3.setImageResource(0);
		NoteEditorBinding binding6 = activity.binding;
		Intrinsics.checkNotNull(binding6);
		binding6.colorImage4.setImageResource(0);
		NoteEditorBinding binding7 = activity.binding;
		Intrinsics.checkNotNull(binding7);
		binding7.colorImage5.setImageResource(0);
		NoteEditorBinding binding8 = activity.binding;
		Intrinsics.checkNotNull(binding8);
		binding8.colorImage6.setImageResource(0);
		// Called before the date color is set, so the date color chosen below is what remains on
		// screen.
		activity.applyColorTheme();
		TextView dateText;
		int textColor;
		// In theme mode 0 the date takes the note color itself. In any other mode it takes the
		// second color's text color.
		if (activity.getSettings().getThemeMode() == 0) {
			NoteEditorBinding binding9 = activity.binding;
			Intrinsics.checkNotNull(binding9);
			dateText = binding9.dateText;
			// The colorHex written above has no alpha digits, so parseColor yields an opaque
			// color. For example, "#1e88e5" gives 0xFF1E88E5.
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
