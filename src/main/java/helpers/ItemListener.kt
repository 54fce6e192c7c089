package helpers

import model.Note

/** Told when a note's card is tapped. */
interface ItemListener {
    fun openNote(note: Note, position: Int)
}
