/*
 * Holds the data sent when creating a housekeeping inspection. ProdInspectionRepository passes it
 * unchanged to the endpoint.
 */
package com.daldalix.lafargesafety.repositories.inspection.model;

import java.util.ArrayList;

public class CreateHouseKeepingModel{

	public Integer inspection_id;
	public Integer location_id;
	public String location_description;
	public String comment;
	public String date;
	public String time;
	/**
	 * One QuestionAnswer per answered question, each pairing a question id with its answer value.
	 */
	public ArrayList<QuestionAnswer> items;

	/**
	 * Leaves every field null so callers can assign the public fields one by one.
	 */
	public CreateHouseKeepingModel() {
	}

	public CreateHouseKeepingModel(Integer inspection_id, Integer location_id,
								   String location_description, String comment, String date,
								   String time, ArrayList<QuestionAnswer> items) {
		this.inspection_id = inspection_id;
		this.location_id = location_id;
		this.location_description = location_description;
		this.comment = comment;
		this.date = date;
		this.time = time;
		this.items = items;
	}
}
