/*
 * Test content provider that answers every query with one row from the static row array, display
 * name then size, and every type lookup with application/pdf; writes change nothing.
 */
package app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

// Serves the picked document's name, size and type in tests (the system's documents UI is a host part).
public class ProofProvider extends ContentProvider {
    public static final Uri DOC = Uri.parse("content://app.proof.docs/bukti.pdf");
    /**
     * Tests replace this between picks; a null size makes the picker count bytes from the stream
     * instead.
     */
    public static Object[] row = {"bukti.pdf", null};

    @Override public boolean onCreate() { return true; }

    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        // The query arguments are ignored, so any URI under the authority gets this row.
        cursor.addRow(row);
        return cursor;
    }

    @Override public String getType(Uri uri) { return "application/pdf"; }
    @Override public Uri insert(Uri uri, ContentValues v) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
