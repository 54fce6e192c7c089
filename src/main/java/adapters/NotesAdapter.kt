/*
 * Binds each Note to a CardView row. The note's colour string becomes the card background, and the
 * text turns black or white by that colour's luminance. A tap passes the note and its current
 * adapter position to the ItemListener. updateNotes swaps the whole list and rebinds every row.
 */
package adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.mynotes.R
import helpers.ItemListener
import model.Note

/** A card per note, in the note's colour; the list is kept by reference, so its owner may change it and notify. */
class NotesAdapter(private val listener: ItemListener) : RecyclerView.Adapter<NotesAdapter.NoteHolder>() {
    @JvmField var notes: List<Note> = ArrayList()

    fun updateNotes(list: List<Note>) {
        notes = list
        notifyDataSetChanged()
    }

    class NoteHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.noteItemTitle)!!
        val text: TextView = view.findViewById(R.id.noteItemText)!!
        val date: TextView = view.findViewById(R.id.noteItemDate)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NoteHolder(LayoutInflater.from(parent.context).inflate(R.layout.note_item, parent, false))

    override fun getItemCount() = notes.size

    override fun onBindViewHolder(holder: NoteHolder, position: Int) {
        val note = notes[position]
        // A null or unparseable colour, such as "#12", falls back to dark gray instead of throwing
        // out of the bind.
        val color = try { Color.parseColor(note.color) } catch (e: Exception) { Color.DKGRAY }
        // Example: "#fdbe3b" has a luminance of about 0.58, so its text is black; the dark gray
        // fallback is about 0.06, so its text is white.
        val textColor = if (ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE
        (holder.itemView as CardView).setCardBackgroundColor(color)
        holder.title.text = note.title
        holder.text.text = note.description
        holder.date.text = note.date
        listOf(holder.title, holder.text, holder.date).forEach { it.setTextColor(textColor) }
        // The position is read when the tap happens, not captured at bind time, so a row that has
        // shifted since binding reports its current index.
        holder.itemView.setOnClickListener { listener.openNote(notes[holder.adapterPosition], holder.adapterPosition) }
    }
}
