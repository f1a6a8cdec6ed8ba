/*
 * Holds one task type record as a bean. The label and icon setters trim whitespace and keep null,
 * and the numeric setters store values unchanged.
 */
package com.dordavia.slbnew.bean;

public class TaskType {

	private Integer id;
	private Integer type;
	private String label;
	private String icon;
	private Integer state;

	public String getIcon() {
		return icon;
	}

	public Integer getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public Integer getState() {
		return state;
	}

	public Integer getType() {
		return type;
	}

	public void setIcon(String icon) {
		this.icon = icon == null ? null : icon.trim();
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Because of trimming, a label of only spaces is stored as "", not null.
	 */
	public void setLabel(String label) {
		this.label = label == null ? null : label.trim();
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setType(Integer type) {
		this.type = type;
	}

}
