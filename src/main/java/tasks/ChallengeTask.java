/*
 * Shows the question at challenge.currentIndex again through showQuestion, reading the index when
 * it runs rather than when it was posted.
 */
package tasks;

import com.elrerel.harryquiz.challengescreen.Challenge;

/** Runs after the challenge's retry delay: shows the current question again, or the no-network state. */
public final class ChallengeTask implements Runnable {
    public final Challenge challenge;
    public final int type;

    public ChallengeTask(Challenge challenge, int type) {
        this.challenge = challenge;
        this.type = type;
    }

    @Override
    public void run() {
        challenge.showQuestion(challenge.currentIndex);
    }
}
