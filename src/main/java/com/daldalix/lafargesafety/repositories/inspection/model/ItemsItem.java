/*
 * Represents a titled group of inspection questions with a public selection flag that starts
 * false.
 */
package com.daldalix.lafargesafety.repositories.inspection.model;

import java.util.ArrayList;

public class ItemsItem{
	private String title;
	private ArrayList<QuestionsItem> questions;
	/**
	 * Initialised to false for each new instance and public, so callers change it directly.
	 */
	public Boolean isSelected = false;

	public ArrayList<QuestionsItem> getQuestions() {
		return questions;
	}

	public String getTitle() {
		return title;
	}
}
