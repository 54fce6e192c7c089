/*
 * Applies note color 5 in the editor when its swatch is clicked. It first stores the color in
 * colorHex, then sets the title and description text colors and moves the check mark to the fifth
 * swatch. After that it calls applyColorTheme and finally colors the date text. That last step
 * reads colorHex in theme mode 0, so colorHex must be set first, as it is here.
 */
package app.callbacks;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galrorix.mynotes.R;
import com.galrorix.mynotes.activities.AddNotes;

import java.util.Arrays;

import app.databinding.NoteEditorBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NoteColor5ClickListener implements View.OnClickListener {
    public final AddNotes activity;

    public NoteColor5ClickListener(AddNotes addNotes) {
        this.activity = addNotes;
    }

    @Override
    public final void onClick(View view) {
        AddNotes addNotes = this.activity;
        // The 0xFFFFFF mask removes alpha so %06x gives six digits. Example: 0xFF43A047 becomes
        // "#43a047", and 0x0000FF becomes "#0000ff".
        addNotes.colorHex = String.format("#%06x", Arrays.copyOf(new Object[]{Integer.valueOf(ContextCompat.getColor(addNotes, R.color.colorNoteColor5) & 16777215)}, 1));
        NoteEditorBinding noteEditorBinding = addNotes.binding;
        // Each binding access is checked on its own, so a null binding stops the handler at that
        // step, after colorHex is already changed.
        Intrinsics.checkNotNull(noteEditorBinding);
        noteEditorBinding.noteTitle.setTextColor(ContextCompat.getColor(addNotes.getApplicationContext(), R.color.colorNoteColor5text));
        NoteEditorBinding noteEditorBinding2 = addNotes.binding;
        Intrinsics.checkNotNull(noteEditorBinding2);
        noteEditorBinding2.noteDescription.setTextColor(ContextCompat.getColor(addNotes.getApplicationContext(), R.color.colorNoteColor5text));
        NoteEditorBinding noteEditorBinding3 = addNotes.binding;
        Intrinsics.checkNotNull(noteEditorBinding3);
        // Resource id 0 clears a swatch image; only swatch 5 gets the check mark below.
        noteEditorBinding3.colorImage1.setImageResource(0);
        NoteEditorBinding noteEditorBinding4 = addNotes.binding;
        Intrinsics.checkNotNull(noteEditorBinding4);
        noteEditorBinding4.colorImage2.setImageResource(0);
        NoteEditorBinding noteEditorBinding5 = addNotes.binding;
        Intrinsics.checkNotNull(noteEditorBinding5);
        noteEditorBinding5.colorImage3.setImageResource(0);
        NoteEditorBinding noteEditorBinding6 = addNotes.binding;
        Intrinsics.checkNotNull(noteEditorBinding6);
        noteEditorBinding6.colorImage4.setImageResource(0);
        NoteEditorBinding noteEditorBinding7 = addNotes.binding;
        Intrinsics.checkNotNull(noteEditorBinding7);
        noteEditorBinding7.colorImage5.setImageResource(R.drawable.ic_done);
        NoteEditorBinding noteEditorBinding8 = addNotes.binding;
        Intrinsics.checkNotNull(noteEditorBinding8);
        noteEditorBinding8.colorImage6.setImageResource(0);
        // Runs only after colorHex and the swatches are updated.
        addNotes.applyColorTheme();
        // Theme mode 0 colors the date with the note color from colorHex. Other modes use
        // colorNoteColor2text.
        if (addNotes.getSettings().getThemeMode() == 0) {
            NoteEditorBinding noteEditorBinding9 = addNotes.binding;
            Intrinsics.checkNotNull(noteEditorBinding9);
            noteEditorBinding9.dateText.setTextColor(Color.parseColor(addNotes.colorHex));
            return;
        }
        NoteEditorBinding noteEditorBinding10 = addNotes.binding;
        Intrinsics.checkNotNull(noteEditorBinding10);
        noteEditorBinding10.dateText.setTextColor(ContextCompat.getColor(addNotes.getApplicationContext(), R.color.colorNoteColor2text));
    }
}
