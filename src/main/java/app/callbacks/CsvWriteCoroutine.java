/*
 * Writes a list of notes to a UTF-8 text file as a coroutine body, one line per note with the
 * fields id, title, quoted description, date, color and image separated by commas. The notes are
 * read through a Ref.ObjectRef, so whatever list the ref holds when the body runs is what gets
 * written. create() builds a fresh instance bound to a new continuation, and invoke() runs the
 * body through once and returns Unit.
 */
package app.callbacks;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import model.Note;

@DebugMetadata(f = "MainActivity.kt", l = {}, m = "invokeSuspend", c = "com.galrorix.mynotes.activities.MainActivity$exportCSV$2")
public final class CsvWriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String path;
	// Shared holder for the list. The body reads its element only once it runs, not at
	// construction.
	public final Ref.ObjectRef<ArrayList<Note>> notes;

	public CsvWriteCoroutine(String path, Ref.ObjectRef<ArrayList<Note>> notes, Continuation<? super CsvWriteCoroutine> completion) {
		super(2, (Continuation) completion);
		this.path = path;
		this.notes = notes;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		try {
			// Rethrows if the coroutine was resumed with a failure, before any file is touched.
			ResultKt.throwOnFailure(obj);
			File file = new File(this.path);
			Charset charset = Charsets.UTF_8;
			// FileOutputStream creates the file or truncates an existing one. If the path cannot
			// be opened it throws FileNotFoundException, which leaves this method through the
			// catch below.
			OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), charset);
			BufferedWriter fileWriter;
			if ((Object) writer instanceof BufferedWriter) {
				fileWriter = (BufferedWriter) (Object) writer;
			} else {
				// Wraps the writer in an 8192-character buffer, so the many small appends per note
				// do not each reach the stream.
				fileWriter = new BufferedWriter(writer, 8192);
			}
			try {
			for (Note note : this.notes.element) {
				// Example: a note with id 3, title Shop and description "milk, eggs" yields a line
				// starting 3,Shop,"milk, eggs", followed by the date, color and image. The quotes
				// keep the comma inside the description in one field.
				fileWriter.append(new StringBuilder().append(note.id).toString());
				fileWriter.append(",");
				fileWriter.append(new StringBuilder().append(note.title).toString());
				fileWriter.append(",\"");
				fileWriter.append(new StringBuilder().append(note.description).toString());
				fileWriter.append("\",");
				fileWriter.append(new StringBuilder().append(note.date).toString());
				fileWriter.append(",");
				fileWriter.append(new StringBuilder().append(note.color).toString());
				fileWriter.append(",");
				fileWriter.append(new StringBuilder().append(note.image).toString());
				fileWriter.append("\n");
			}
			// Pushes buffered text to the file. The finally block closes the writer even if an
			// append fails partway through the list.
			fileWriter.flush();
			} finally {
				fileWriter.close();
			}
			return Unit.INSTANCE;
		} catch (Throwable thrown) {
			// sneakyThrow never returns. The throw keyword only satisfies Java's rule that this
			// path must end without falling through.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new CsvWriteCoroutine(this.path, this.notes, (Continuation) completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		CsvWriteCoroutine coroutine = (CsvWriteCoroutine) (Object) create((CoroutineScope) obj,  (Continuation) obj2);
		final Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
