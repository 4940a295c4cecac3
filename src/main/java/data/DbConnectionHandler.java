/*
 * Each instance creates its own QuizDatabase helper for the context and exposes it only as the
 * SQLiteOpenHelper base type.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/** Hands out the app's database helper. */
public final class DbConnectionHandler {
    public final SQLiteOpenHelper dbHelper;

    public DbConnectionHandler(Context context) {
        this.dbHelper = new QuizDatabase(context);
    }
}
