package app.quiz.playscreen;

import android.view.View;

import model.Question;

public interface QuizView {
    void finishQuestionLoad();

    void showStats(int level, int score, int coins);

    void lockInputs();

    void applyOrientation(int orientation);

    void showNoQuestions();

    void showQuestion(Question question);

    /**
     * Despite its name, shows the time-up screen; it is called once the time-up charge has been paid.
     */
    void showNotEnoughCoins();

    void showOffline();

    void showWrongAnswer(View clickedView, String correctAnswer);

    /**
     * streakBonus is true only on the third correct answer in a row, when the bonus is granted.
     */
    void showAnswerFeedback(View clickedView, boolean streakBonus);

    /**
     * milestoneReached is false when a result is shown only because a reload was pending.
     */
    void showResult(boolean milestoneReached);

    void showLifeImage(int imageRes);

    void showLivesRemaining();

    void onLockedOut();
}
