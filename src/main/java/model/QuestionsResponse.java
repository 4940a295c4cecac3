/*
 * Pairs the server's version text with the question list sent beside it. Both are set once in the
 * constructor and have no setters.
 */
package model;

import java.util.List;

/**
 * The versioned question list that the update check fetches. version is a whole number as text.
 */
public final class QuestionsResponse {
    private final String version;
    private final List<Question> questions;

    public QuestionsResponse(String version, List<Question> questions) {
        this.version = version;
        this.questions = questions;
    }

    public String getVersion() {
        return version;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
