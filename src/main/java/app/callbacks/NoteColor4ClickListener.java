/*
 * Applies note color 4 to the editor when its swatch is clicked. The steps run in this order: the
 * title and description text colors, then colorHex, then the six swatch images, then
 * applyColorTheme, and last the date text color. The date text comes last because theme mode 0
 * reads colorHex back, so colorHex must already hold the new color.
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

/**
 * Click handler whose behaviour depends on type. The runtime class of target must match type:
 * AddNotes for 0; any other type does nothing. Otherwise the cast in onClick throws
 * ClassCastException.
 */
public final class NoteColor4ClickListener implements View.OnClickListener {
    /**
     * Chosen by the creator of the listener and fixed for its lifetime; only 0 does anything.
     */
    public final int type;
    public final Object target;

    public NoteColor4ClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // type 0 picks note color 4 in the editor, any other type is the owner's own click
        switch (this.type) {
            case 0:
                AddNotes addNotes = (AddNotes) this.target;
                NoteEditorBinding noteEditorBinding = addNotes.binding;
                // Every step re-checks binding, so a null binding throws at that step while the
                // earlier changes stay applied.
                Intrinsics.checkNotNull(noteEditorBinding);
                noteEditorBinding.noteTitle.setTextColor(ContextCompat.getColor(addNotes.getApplicationContext(), R.color.colorNoteColor4text));
                NoteEditorBinding noteEditorBinding2 = addNotes.binding;
                Intrinsics.checkNotNull(noteEditorBinding2);
                noteEditorBinding2.noteDescription.setTextColor(ContextCompat.getColor(addNotes.getApplicationContext(), R.color.colorNoteColor4text));
                // Masking with 16777215 (0xFFFFFF) drops the alpha byte, so %06x prints exactly
                // six hex digits. Example: an opaque 0xFF1E88E5 masks to 0x1E88E5 and gives
                // "#1e88e5". A smaller value is zero-padded: 0x00FF00 gives "#00ff00".
                addNotes.colorHex = String.format("#%06x", Arrays.copyOf(new Object[]{Integer.valueOf(ContextCompat.getColor(addNotes, R.color.colorNoteColor4) & 16777215)}, 1));
                NoteEditorBinding noteEditorBinding3 = addNotes.binding;
                Intrinsics.checkNotNull(noteEditorBinding3);
                // Resource id 0 clears the image, so after the six calls only swatch 4 shows the
                // check mark.
                noteEditorBinding3.colorImage1.setImageResource(0);
                NoteEditorBinding noteEditorBinding4 = addNotes.binding;
                Intrinsics.checkNotNull(noteEditorBinding4);
                noteEditorBinding4.colorImage2.setImageResource(0);
                NoteEditorBinding noteEditorBinding5 = addNotes.binding;
                Intrinsics.checkNotNull(noteEditorBinding5);
                noteEditorBinding5.colorImage3.setImageResource(0);
                NoteEditorBinding noteEditorBinding6 = addNotes.binding;
                Intrinsics.checkNotNull(noteEditorBinding6);
                noteEditorBinding6.colorImage4.setImageResource(R.drawable.ic_done);
                NoteEditorBinding noteEditorBinding7 = addNotes.binding;
                Intrinsics.checkNotNull(noteEditorBinding7);
                noteEditorBinding7.colorImage5.setImageResource(0);
                NoteEditorBinding noteEditorBinding8 = addNotes.binding;
                Intrinsics.checkNotNull(noteEditorBinding8);
                noteEditorBinding8.colorImage6.setImageResource(0);
                addNotes.applyColorTheme();
                // In theme mode 0 the date uses the note color itself, parsed from colorHex. Any
                // other mode uses colorNoteColor2text, not the color 4 text color.
                if (addNotes.getSettings().getThemeMode() == 0) {
                    NoteEditorBinding noteEditorBinding9 = addNotes.binding;
                    Intrinsics.checkNotNull(noteEditorBinding9);
                    noteEditorBinding9.dateText.setTextColor(Color.parseColor(addNotes.colorHex));
                    return;
                }
                NoteEditorBinding noteEditorBinding10 = addNotes.binding;
                Intrinsics.checkNotNull(noteEditorBinding10);
                noteEditorBinding10.dateText.setTextColor(ContextCompat.getColor(addNotes.getApplicationContext(), R.color.colorNoteColor2text));
                return;
            default:
                return;
        }
    }
}
