/*
 * Creates two tables on first open and serves three groups of callers. Question readers use
 * getCachedQuestions. Question writers use setItems and updateQuestions, which share one
 * transactional writer. Challenge screens use the two score lookups. Every method asks for a
 * readable or writable database on each call instead of holding one.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import model.Question;

/**
 * The app's database. harry_questions keeps the served questions in the column order that the
 * SELECT * readers expect: question_id, column1 (answered flag), column2 (text), column3 to
 * column6 (options, correct one in column4), column7 (unused), column8 (image), column9
 * (image URL). harry_challenges keeps each challenge's best score and its date, per part.
 */
public final class QuizDatabase extends SQLiteOpenHelper {

    public QuizDatabase(Context context) {
        // At version 1 with an empty onUpgrade, onCreate runs only on a fresh install. Schema
        // edits there never reach an existing database file.
        super(context, "harry_quiz.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE harry_questions (question_id INTEGER PRIMARY KEY, column1 TEXT, column2 TEXT, column3 TEXT,"
                + " column4 TEXT, column5 TEXT, column6 TEXT, column7 TEXT, column8 TEXT, column9 TEXT)");
        // The composite key gives each challenge number one row per part. Unplayed rows read score
        // 0 from the DEFAULT and a null date.
        db.execSQL("CREATE TABLE harry_challenges (ChallengeId INTEGER, ChallengePart TEXT, ChallengeScore INTEGER DEFAULT 0,"
                + " ChallengeDate TEXT, PRIMARY KEY (ChallengeId, ChallengePart))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** All stored questions, or null when none are stored yet. */
    public ArrayList<Question> getCachedQuestions() {
        ArrayList<Question> questions = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM harry_questions", null);
        while (cursor.moveToNext()) {
            // Index 7, column7, is skipped, so getString(8) and getString(9) feed the image and
            // imageUrl arguments. This positional mapping depends on the CREATE TABLE column
            // order.
            questions.add(new Question(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(8), cursor.getString(9)));
        }
        cursor.close();
        // An empty table yields null rather than an empty list, so callers must check for null.
        return questions.isEmpty() ? null : questions;
    }

    /** Stores the first fetched questions. */
    public void setItems(List<? extends Question> questions) {
        writeQuestions(questions, false);
    }

    /** Replaces the stored questions with a newer version's. */
    public void updateQuestions(List<? extends Question> questions) {
        writeQuestions(questions, true);
    }

    /**
     * With replace true, every row is deleted first inside the same transaction, so a failure
     * mid-write rolls back to the previous set. With replace false, rows are kept and any with the
     * same id is overwritten.
     */
    private void writeQuestions(List<? extends Question> questions, boolean replace) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            if (replace) {
                // Deleting first also drops ids missing from the new list, which REPLACE inserts
                // alone would leave behind.
                db.delete("harry_questions", null, null);
            }
            for (Question question : questions) {
                ContentValues values = new ContentValues();
                values.put("question_id", question.getId());
                // Questions parsed by ApiClient carry a null status, so column1 starts null.
                values.put("column1", question.status);
                values.put("column2", question.getText());
                values.put("column3", question.getOption1());
                values.put("column4", question.getOption2());
                values.put("column5", question.getOption3());
                values.put("column6", question.getOption4());
                // column7 is never written and stays null.
                values.put("column8", question.image);
                values.put("column9", question.getImageUrl());
                // REPLACE on the question_id key overwrites a repeated id instead of failing. With
                // duplicate ids in one list, the last one wins.
                db.insertWithOnConflict("harry_questions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            // Without this mark, endTransaction rolls back, so an exception from any insert leaves
            // the table unchanged.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The best score stored for the challenge, 0 when it was never played. */
    public int getChallengeScore(int challengeId, String part) {
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT ChallengeScore FROM harry_challenges WHERE ChallengeId = ? AND ChallengePart = ?",
                new String[]{String.valueOf(challengeId), part});
        // No matching row gives 0, the same value as an unplayed row's default.
        int score = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return score;
    }

    /** The date of the best score, null when the challenge was never played. */
    public String getChallengeDate(int challengeId, String part) {
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT ChallengeDate FROM harry_challenges WHERE ChallengeId = ? AND ChallengePart = ?",
                new String[]{String.valueOf(challengeId), part});
        // null both when the row is missing and when it exists without a date yet.
        String date = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return date;
    }
}
