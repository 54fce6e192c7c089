/*
 * Holds the note editor screen's views for the subclasses that find them. A subclass passes a
 * toolbar, two edit texts, seven image views, the color row, a scroll view, the date text and six
 * color views, and the constructor stores each in a final field after the base setup. inflate()
 * builds the editor layout with no parent and wraps the result in NoteEditorBindingImpl.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public abstract class NoteEditorBinding extends NoVariableBinding {
	// views with ids
	public final Toolbar appBar;
	public final EditText noteDescription;
	public final EditText noteTitle;
	public final ImageView colorImage1, colorImage2, colorImage3;
	public final ImageView colorImage4, colorImage5, colorImage6, noteImage;
	public final LinearLayout noteColorLayout;
	public final ScrollView scrollView;
	public final TextView dateText;
	public final View colorView1, colorView2, colorView3;
	public final View colorView4, colorView5, colorView6;
	public static final int BASE_INDEX = 0;
	/**
	 * Not set by the constructor, so it stays null until assigned.
	 */
	public viewmodel.ImagePathResolver viewModel;

	/**
	 * The description edit text comes before the title, and both are EditText, so swapped
	 * arguments would compile and mix the two fields.
	 */
	public NoteEditorBinding(final Object bindComponent,
							 final View root, final Toolbar appbar,
							 final EditText noteDesc,
							 final EditText noteTitle,
							 final ImageView colorImg1,
							 final ImageView colorImg2,
							 final ImageView colorImg3,
							 final ImageView colorImg4,
							 final ImageView colorImg5,
							 final ImageView colorImg6,
							 final ImageView noteImage,
							 final LinearLayout noteColor,
							 final ScrollView scrollView,
							 final TextView dateText,
							 final View colorV1,
							 final View colorV2,
							 final View colorV3,
							 final View colorV4,
							 final View colorV5,
							 final View colorV6) {
		// on below line, we are passing java bind component and root to parent class.
		super(bindComponent, root);
		// Values are stored as passed with no null checks, so a view the subclass could not find
		// leaves its field null.
		this.appBar = appbar;
		this.noteDescription = noteDesc;
		this.noteTitle = noteTitle;
		// on below line, we are passing image view,
		// note color layout, scroll view and text view.
		this.colorImage1 = colorImg1;
		this.colorImage2 = colorImg2;
		this.colorImage3 = colorImg3;
		this.colorImage4 = colorImg4;
		this.colorImage5 = colorImg5;
		this.colorImage6 = colorImg6;
		this.noteImage = noteImage;
		this.noteColorLayout = noteColor;
		this.scrollView = scrollView;
		this.dateText = dateText;
		// on below line, we are passing remaining views,
		this.colorView1 = colorV1;
		this.colorView2 = colorV2;
		this.colorView3 = colorV3;
		this.colorView4 = colorV4;
		this.colorView5 = colorV5;
		this.colorView6 = colorV6;
	}

	public abstract void updateVariables();

	public static NoteEditorBinding inflate(android.view.LayoutInflater inflater) {
		// A null parent with attachToRoot false returns the inflated root unattached, ready for
		// the caller to place.
		return new NoteEditorBindingImpl(null, inflater.inflate(com.galrorix.mynotes.R.layout.activity_update_notes, null, false));
	}
}
