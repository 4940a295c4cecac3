/*
 * Feeds the result of an image load back into the play screen: success reveals the question this
 * callback was built with, and failure drops that question and asks the controller for another.
 */
package app.quiz.playscreen;

import app.quiz.QuizPreferences;

import com.elrerel.harryquiz.playscreen.PlayActivity;

import data.QuizDatabase;
import imageload.LoadCallback;
import model.Question;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the question once its image has loaded; on failure moves on to another question.
 */
public final class QuestionLoadCallback implements LoadCallback {
    public final PlayActivity activity;
    public final Question question;

    public QuestionLoadCallback(PlayActivity activity, Question question) {
        this.activity = activity;
        this.question = question;
    }

    @Override public final void onSuccess() {
        activity.revealQuestion(question);
    }

    @Override public final void onError(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        PlayActivity playActivity = this.activity;
        // If no controller exists yet, one is created with the activity serving as both the
        // Context and the QuizView; gamePrefs is passed even when null, but database must be set
        // or checkNotNull throws.
        if (playActivity.gameController == null) {
            QuizPreferences prefs = playActivity.gamePrefs;
            QuizDatabase database = playActivity.database;
            Intrinsics.checkNotNull(database);
            playActivity.gameController = new QuizController(playActivity, prefs, playActivity, database);
        }

        QuizController controller = this.activity.gameController;
        Intrinsics.checkNotNull(controller);
        controller.loadNextQuestion();
    }
}
