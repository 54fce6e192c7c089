/*
 * Holds twenty final view references that a subclass has already located and cast, so callers
 * reach widgets as typed fields instead of searching the view tree. The constructor forwards
 * bindingComponent and root to NoVariableBinding and then copies each view argument into the field
 * of the same name. It does no lookup or null check, so a null argument becomes a null field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public abstract class NoteEditBindingBase extends NoVariableBinding {

    /**
     * Each final field is assigned exactly once in the constructor, so a reference cannot change
     * for the life of the binding.
     */
    public final EditText etDes;
    public final EditText etTitle;
    public final ImageView imageColor1;
    public final ImageView imageColor2;
    public final ImageView imageColor3;
    public final ImageView imageColor4;
    public final ImageView imageColor5;
    public final ImageView imageColor6;
    public final ImageView imageNoteDesc;
    public final ImageView imageRemoveImg;
    public final LinearLayout layoutNoteColor;
    public final ScrollView scrollView;
    public final TextView txtDate;
    public final View viewColor1;
    public final View viewColor2;
    public final View viewColor3;
    public final View viewColor4;
    public final View viewColor5;
    public final View viewColor6;
    public final Toolbar toolbar;

    /**
     * toolbar is the first view parameter but is assigned last. The order has no effect, since
     * each assignment only copies its own argument into an independent field.
     */
    public NoteEditBindingBase(Object bindingComponent, View root, Toolbar toolbar, EditText etDes, EditText etTitle, ImageView imageColor1, ImageView imageColor2, ImageView imageColor3, ImageView imageColor4, ImageView imageColor5, ImageView imageColor6, ImageView imageNoteDesc, ImageView imageRemoveImg, LinearLayout layoutNoteColor, ScrollView scrollView, TextView txtDate, View viewColor1, View viewColor2, View viewColor3, View viewColor4, View viewColor5, View viewColor6
    ) {
        super(bindingComponent, root);
        this.etDes = etDes;
        this.etTitle = etTitle;
        this.imageColor1 = imageColor1;
        this.imageColor2 = imageColor2;
        this.imageColor3 = imageColor3;
        this.imageColor4 = imageColor4;
        this.imageColor5 = imageColor5;
        this.imageColor6 = imageColor6;
        this.imageNoteDesc = imageNoteDesc;
        this.imageRemoveImg = imageRemoveImg;
        this.layoutNoteColor = layoutNoteColor;
        this.scrollView = scrollView;
        this.txtDate = txtDate;
        this.viewColor1 = viewColor1;
        this.viewColor2 = viewColor2;
        this.viewColor3 = viewColor3;
        this.viewColor4 = viewColor4;
        this.viewColor5 = viewColor5;
        this.viewColor6 = viewColor6;
        this.toolbar = toolbar;
    }
}
