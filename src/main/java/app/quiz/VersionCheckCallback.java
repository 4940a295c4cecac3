/*
 * Handles the result of the question request: b receives a response and a receives a failure
 * Throwable. When the body's version is newer than the stored currentQuestionVersion, b writes the
 * questions to QuizDatabase, sets appUtils.updateStatus to 1, posts an UpdateRunnable that reports
 * onUpdateDone a second later, and saves the new version. Otherwise it reports onNoUpdate. The
 * AppUtils passed in must have listener and prefs set.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import java.util.List;

import data.QuizDatabase;
import model.Question;
import model.QuestionsResponse;
import r7.b_2;
import r7.d_2;
import r7.z_2;

public final class VersionCheckCallback implements d_2<QuestionsResponse> {
    public final AppUtils appUtils;

    public VersionCheckCallback(AppUtils appUtils) {
        this.appUtils = appUtils;
    }

    @Override
    public final void b(b_2<QuestionsResponse> call, z_2<QuestionsResponse> response) {
        // An error status comes with no body and is reported as an error.
        if (response.b == null) {
            this.appUtils.listener.onError();
            return;
        }
        this.appUtils.response = response.b;
        // getVersion must hold a decimal integer, or parseInt throws NumberFormatException. With
        // the default of 0, the first served version of 1 or above triggers an update, while
        // stored 3 and served 3 means no update.
        if (Integer.parseInt(this.appUtils.response.getVersion()) > this.appUtils.prefs.prefs.getInt("currentQuestionVersion", 0)) {
            Log.d("AppUtils", "New Version Available : Preaparing for update");
            List<Question> questions = this.appUtils.response.getQuestions();
            QuizDatabase database = new QuizDatabase(this.appUtils.context);
            // new Handler() binds to the calling thread's Looper and throws if that thread has
            // none.
            Handler handler = new Handler();
            Log.d("AppUtils", "Inside the updateQuestions Apputils ");
            database.updateQuestions(questions);
            this.appUtils.updateStatus = 1;
            handler.postDelayed(new UpdateRunnable(this.appUtils, database, questions, handler), 1000);
            QuizPreferences quizPreferences = this.appUtils.prefs;
            int newVersion = Integer.parseInt(this.appUtils.response.getVersion());
            SharedPreferences.Editor edit = quizPreferences.prefs.edit();
            edit.putInt("currentQuestionVersion", newVersion);
            edit.apply();
            edit.commit();
        } else {
            this.appUtils.listener.onNoUpdate();
        }
        StringBuilder builder = androidx.activity.result.a_2.h("Result or response : ");
        builder.append(this.appUtils.response.getVersion());
        builder.append(" Childs found : ");
        builder.append(this.appUtils.response.getQuestions().size());
        Log.d("AppUtils", builder.toString());
    }

    @Override
    public final void a(b_2<QuestionsResponse> call, Throwable th) {
        this.appUtils.listener.onError();
    }
}
