/*
 * loadChallenges runs synchronously on the caller's thread. It counts stored questions, derives
 * the challenge count and inserts any missing score rows for the part. It then reads each score
 * and date back before handing a ChallengeAdapter to the callback.
 */
package challenge;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import data.QuizDatabase;

/**
 * Splits the stored questions into challenges of QUESTIONS_PER_CHALLENGE consecutive ids, makes
 * sure each has its score row for the part, and hands the list to the callback.
 */
public final class ChallengeListPresenter {
    public static final int QUESTIONS_PER_CHALLENGE = 5;

    public final ChallengeListCallback callback;
    public final Context context;

    public ChallengeListPresenter(ChallengeListCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    public void loadChallenges(String part) {
        QuizDatabase database = new QuizDatabase(context);
        // A writable handle is needed because missing score rows get inserted.
        SQLiteDatabase db = database.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM harry_questions", null);
        // An empty table gives 0, so no rows and an empty list.
        int questionCount = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        // Ceiling division keeps a partial last challenge: 23 questions give (23+4)/5 = 5
        // challenges, the fifth spanning ids 21 to 25.
        int challengeCount = (questionCount + QUESTIONS_PER_CHALLENGE - 1) / QUESTIONS_PER_CHALLENGE;
        // Stored under the same part name the challenge screen updates, quotes replaced.
        String partName = part.replace("'", " ");
        int[] scores = new int[challengeCount];
        String[] dates = new String[challengeCount];
        for (int i = 0; i < challengeCount; i++) {
            ContentValues values = new ContentValues();
            values.put("ChallengeId", i + 1);
            values.put("ChallengePart", partName);
            // CONFLICT_IGNORE keeps an existing row, so best scores and dates survive every
            // reload. New rows start at score 0 with no date.
            db.insertWithOnConflict("harry_challenges", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            scores[i] = database.getChallengeScore(i + 1, partName);
            dates[i] = database.getChallengeDate(i + 1, partName);
        }
        callback.showChallenges(new ChallengeAdapter(part, scores, dates));
    }
}
