/*
 * Deletes one note row as a coroutine body, using the NoteDatabase held in
 * MainActivity.DatabaseHolder. The row is matched by its ID column against the stored selection
 * arguments. create() makes a fresh instance for a new continuation, and invoke() runs the body
 * once and returns Unit.
 */
package app.callbacks;

import android.database.sqlite.SQLiteDatabase;

import com.galrorix.mynotes.activities.MainActivity;
import database.NoteDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(f = "UpdateNotes.kt", l = {}, m = "invokeSuspend", c = "com.galrorix.mynotes.activities.UpdateNotes$showDeleteDialog$1$1")
public final class DeleteNoteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	// Bound in order to the "?" placeholders of the "ID=?" clause, so it needs exactly one
	// element: the note's id as a string.
	public final String[] selectionArgs;

	public DeleteNoteCoroutine(String[] selectionArgs, Continuation<? super DeleteNoteCoroutine> completion) {
		super(2, (Continuation) completion);
		this.selectionArgs = selectionArgs;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		NoteDatabase noteDatabase = MainActivity.DatabaseHolder.helper;
		// Both the shared helper and its open SQLiteDatabase must be set before this runs, or
		// these checks throw.
		Intrinsics.checkNotNull(noteDatabase);
		SQLiteDatabase database = noteDatabase.database;
		Intrinsics.checkNotNull(database);
		// The count of deleted rows is ignored. An id that matches no row deletes nothing and
		// raises no error.
		database.delete(noteDatabase.tableName, "ID=?", this.selectionArgs);
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new DeleteNoteCoroutine(this.selectionArgs, (Continuation) completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The scope argument is unused apart from the cast. The body runs directly, and Unit is
		// returned whatever it produced.
		DeleteNoteCoroutine coroutine = (DeleteNoteCoroutine) (Object) create((CoroutineScope) obj,  (Continuation) obj2);
        final Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}
}
