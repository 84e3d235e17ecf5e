/*
 * Pairs a question id with its answer value, forming the items list of a housekeeping-inspection
 * submission.
 */
package com.daldalix.lafargesafety.repositories.inspection.model;

public class QuestionAnswer {
	public Integer question_id;
	public Integer answer;

	public QuestionAnswer() {
	}

	public QuestionAnswer(Integer question_id, Integer answer) {
		this.question_id = question_id;
		this.answer = answer;
	}
}
