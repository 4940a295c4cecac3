/*
 * Holds one question's values. id and imageUrl are fixed at construction, while status, text,
 * image and the four options stay changeable, and the option setters let callers reorder answers
 * in place. getQuestion and getText both return questionText.
 */
package model;

/**
 * One quiz question as stored in harry_questions. option2 holds the correct answer as loaded; the
 * challenge screen writes the options back shuffled. status is column1, "1" once answered.
 * imageUrl is "" for a text-only question. image is column8, a bundled picture name that no
 * served question carries, so the play screen never skips a question for it.
 */
public final class Question {
    private final int id;
    /**
     * null for questions parsed by ApiClient, which passes null here.
     */
    public String status;
    public String questionText;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    public String image;
    private final String imageUrl;

    /**
     * Argument order follows the harry_questions columns minus column7, which getCachedQuestions
     * relies on by position.
     */
    public Question(int id, String status, String questionText, String option1, String option2, String option3,
            String option4, String image, String imageUrl) {
        this.id = id;
        this.status = status;
        this.questionText = questionText;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.image = image;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return questionText;
    }

    public String getText() {
        return questionText;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
