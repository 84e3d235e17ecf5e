package com.daldalix.lafargesafety.repositories.inspection.model;

/**
 * A question of an inspection item. The answer stays null until the user picks one.
 */
public class QuestionsItem {
    private Integer question_id;
    private String title;
    private Integer answer;

    public Integer getQuestionId() {
        return question_id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
