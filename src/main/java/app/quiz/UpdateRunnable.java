/*
 * Runs on a Handler. If appUtils.updateStatus is already 1, it reports onUpdateDone and stops.
 * Otherwise it writes the questions to the store, sets the flag and reposts itself one second
 * later, so the second run reports completion. VersionCheckCallback sets the flag before posting,
 * so on that path the first run only reports.
 */
package app.quiz;

import android.os.Handler;

import java.util.List;

import data.QuizDatabase;

public final class UpdateRunnable implements Runnable {
    public final AppUtils appUtils;
    public final Handler handler;
    public final List questions;
    public final QuizDatabase store;

    public UpdateRunnable(AppUtils appUtils, QuizDatabase store, List questions, Handler handler) {
        this.appUtils = appUtils;
        this.store = store;
        this.questions = questions;
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (this.appUtils.updateStatus == 1) {
            this.appUtils.listener.onUpdateDone();
            return;
        }
        this.store.updateQuestions(this.questions);
        this.appUtils.updateStatus = 1;
        this.handler.postDelayed(this, 1000);
    }
}
