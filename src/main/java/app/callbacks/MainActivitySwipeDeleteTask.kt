package app.callbacks

import com.galrorix.mynotes.activities.MainActivity

/**
 * Returns the result of removing note.
 */
fun mainActivitySwipeDeleteTask(arg: Array<String>): Int {
    val helper = MainActivity.DatabaseHolder.helper
    val db = helper!!.database
    // The ID placeholder is bound from arg, and the return value is the number of rows deleted.
    return db!!.delete(helper.tableName, "ID=?", arg)
}
