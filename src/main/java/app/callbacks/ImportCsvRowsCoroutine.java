/*
 * Reads the backup CSV row by row and merges each row into the notes table through the shared
 * NoteDatabase helper. Fields 1 to 5 of a row become Title, Description, Date, Color and Image. A
 * query then looks for a note with all five values equal, updating it when found and inserting a
 * new note otherwise. Each successful update or insert raises the activity's importedCount, which
 * ImportCompleteCoroutine later reports. The reader is closed whether the loop ends normally or
 * throws.
 */
package app.callbacks;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.galrorix.mynotes.activities.MainActivity;

import java.io.File;
import java.io.FileReader;

import database.NoteDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import com.opencsv.CSVReader;

@DebugMetadata(c = "com.galrorix.mynotes.activities.MainActivity$importCSV$3", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ImportCsvRowsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Shared with the other import steps; it must hold a file before this coroutine runs,
    // otherwise an uninitialized-property exception is thrown.
    public final Ref.ObjectRef<File> csvFile;
    public final MainActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // l holds the last insert result; only a value above 0 counts as an insert.
            Long l = new Long(-1L);
            File file = this.csvFile.element;
            if (file == null) {
                Intrinsics.throwUninitializedPropertyAccessException("csvFile");
                throw null;
            }
            String absolutePath = file.getAbsolutePath();
            FileReader fileReader = new FileReader(absolutePath);
            CSVReader csvReader = new CSVReader(fileReader);
            // readNext() returning null ends the loop, so a file with no rows imports nothing and
            // importedCount stays unchanged.
            try {
            String[] row = csvReader.readNext();
            // i holds the last update result; only a value above 0 counts as an update.
            int i = -1;
            for (; row != null; row = csvReader.readNext()) {
                ContentValues contentValues = new ContentValues();
                // Field 0 is never read. A row with fewer than six fields makes this block throw
                // ArrayIndexOutOfBoundsException, which leaves the loop after the reader is
                // closed.
                contentValues.put("Title", row[1]);
                contentValues.put("Description", row[2]);
                contentValues.put("Date", row[3]);
                contentValues.put("Color", row[4]);
                contentValues.put("Image", row[5]);
                NoteDatabase noteDatabase = MainActivity.DatabaseHolder.helper;
                Intrinsics.checkNotNull(noteDatabase);
                String title = contentValues.getAsString("Title");
                String description = contentValues.getAsString("Description");
                String date = contentValues.getAsString("Date");
                String color = contentValues.getAsString("Color");
                String image = contentValues.getAsString("Image");
                SQLiteDatabase database = noteDatabase.database;
                // Only the table name is joined into the SQL; the five values are bound as
                // selection arguments, so quotes in a note do not change the query.
                String query = " SELECT * FROM " + noteDatabase.tableName
                        + " WHERE Title = ? AND Description = ? AND Date = ? AND Color = ? AND Image = ? ";
                Cursor cursor;
                if (database != null) {
                    cursor = database.rawQuery(query, new String[]{title, description, date, color, image});
                } else {
                    cursor = null;
                }
                // If the helper has no open database, cursor is null and this throws.
                Intrinsics.checkNotNull(cursor);
                int id;
                // When several notes match, the loop keeps the id of the last row returned.
                // Example: matches with ids 4 then 9 give id 9, and only note 9 is updated.
                if (cursor.moveToFirst()) {
                    do {
                        id = cursor.getInt(cursor.getColumnIndexOrThrow(noteDatabase.idColumn));
                    } while (cursor.moveToNext());
                } else {
                    // A value not above 0 sends the row to the insert branch.
                    id = -1090;
                }
                cursor.close();
                // an identical note already exists: update it, otherwise insert the row as a new note
                if (id > 0) {
                    NoteDatabase noteDatabase2 = MainActivity.DatabaseHolder.helper;
                    Intrinsics.checkNotNull(noteDatabase2);
                    // The id is passed as the argument for updateRow; its result goes to i and
                    // counts the row when above 0.
                    i = noteDatabase2.updateRow(contentValues, new String[]{String.valueOf(id)});
                } else {
                    NoteDatabase noteDatabase3 = MainActivity.DatabaseHolder.helper;
                    Intrinsics.checkNotNull(noteDatabase3);
                    long rowId = noteDatabase3.insert(contentValues);
                    l = new Long(rowId);
                    Log.d("insert", String.valueOf(l));
                }
                // Only one branch runs per row, so each row adds at most 1. Example: row 1
                // inserted with row id 12 adds 1; row 2 updating note 7 with result 1 adds 1;
                // importedCount rises by 2.
                if (i > 0) {
                    this.activity.importedCount++;
                }
                if (l > 0L) {
                    this.activity.importedCount++;
                }
                // Resetting both to negative values stops a previous row's result from being
                // counted again on the next row.
                i = -1080;
                l = new Long(-1080L);
            }
            } finally {
                csvReader.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions, such as a FileNotFoundException from the FileReader, reach the
            // caller unchanged instead of wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public ImportCsvRowsCoroutine(MainActivity mainActivity, Continuation<? super ImportCsvRowsCoroutine> continuation, Ref.ObjectRef<File> csvFile) {
        super(2, (Continuation) continuation);
        this.csvFile = csvFile;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImportCsvRowsCoroutine(this.activity, (Continuation) continuation, this.csvFile);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ImportCsvRowsCoroutine coroutine = (ImportCsvRowsCoroutine) (Object) create(scope, continuation);
        // The result of invokeSuspend is discarded, and the call returns Unit whenever
        // invokeSuspend returns normally.
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    // rethrows the reader's checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
