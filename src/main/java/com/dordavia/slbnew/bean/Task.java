/*
 * Holds one task record as a mutable bean with paired getters and setters and no logic between
 * fields. Most String setters trim surrounding whitespace and pass null through, while the number,
 * date and stateDesc setters store the argument unchanged. Boxed fields start as null and can be
 * set back to null. The two duration counts are primitive ints that start at 0.
 */
package com.dordavia.slbnew.bean;

import java.util.Date;

public class Task {

	private Integer id;
	private Integer type;
	private String title;
	private String description;
	private Float price;
	private Integer count;
	private Integer limitTimes;
	/**
	 * No relation between finishedCount and count is enforced here; each setter stores its value
	 * as given.
	 */
	private Integer finishedCount;
	private Long endTimestamp;
	private String step;
	private String appName;
	private String contact;
	private String remark;
	private Long timestamp;
	private Integer state;
	private Integer supportDevice;
	private String stateDesc;
	/**
	 * A java.util.Date is mutable and is stored and returned by reference, so changes a caller
	 * makes to that object show up here.
	 */
	private Date datetime;
	private Integer userId;
	private String gather;
	private Long finishDuration;
	private Long checkDuration;
	private Integer recTopOpen;
	/**
	 * Primitive, unlike the neighbouring boxed fields, so it reads 0 rather than null when never
	 * set, and its setter cannot take null.
	 */
	private int recTopDurationCount;
	private Long recTopDuration;
	private Float recTopMoney;
	private Integer recHomeOpen;
	/**
	 * Same as recTopDurationCount: defaults to 0 and never holds null.
	 */
	private int recHomeDurationCount;
	private Long recHomeDuration;
	private Float recHomeMoney;

	public String getAppName() {
		return appName;
	}

	public Long getCheckDuration() {
		return checkDuration;
	}

	public String getContact() {
		return contact;
	}


	public Integer getCount() {
		return count;
	}

	public Date getDatetime() {
		return datetime;
	}



	public String getDescription() {
		return description;
	}

	public Long getEndTimestamp() {
		return endTimestamp;
	}

	public Long getFinishDuration() {
		return finishDuration;
	}

	public Integer getFinishedCount() {
		return finishedCount;
	}

	public String getGather() {
		return gather;
	}

	/**
	 * May return null until setId has run, because the field is boxed and only setId writes it.
	 */
	public Integer getId() {
		return id;
	}

	public Integer getLimitTimes() {
		return limitTimes;
	}

	public Float getPrice() {
		return price;
	}

	public Long getRecHomeDuration() {
		return recHomeDuration;
	}

	/**
	 * Returns the primitive directly, so callers need no null check here, unlike
	 * getRecHomeDuration.
	 */
	public int getRecHomeDurationCount() {
		return recHomeDurationCount;
	}

	public Float getRecHomeMoney() {
		return recHomeMoney;
	}

	public Integer getRecHomeOpen() {
		return recHomeOpen;
	}

	public Long getRecTopDuration() {
		return recTopDuration;
	}

	public int getRecTopDurationCount() {
		return recTopDurationCount;
	}

	public Float getRecTopMoney() {
		return recTopMoney;
	}

	public Integer getRecTopOpen() {
		return recTopOpen;
	}

	public String getRemark() {
		return remark;
	}

	public Integer getState() {
		return state;
	}

	public String getStateDesc() {
		return stateDesc;
	}

	public String getStep() {
		return step;
	}

	public Integer getSupportDevice() {
		return supportDevice;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public String getTitle() {
		return title;
	}

	public Integer getType() {
		return type;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setAppName(String appName) {
		// Trims leading and trailing whitespace, so " Demo " is stored as "Demo". A blank value
		// becomes the empty string, not null, and null stays null.
		this.appName = appName == null ? null : appName.trim();
	}

	public void setCheckDuration(Long checkDuration) {
		this.checkDuration = checkDuration;
	}

	public void setContact(String contact) {
		this.contact = contact == null ? null : contact.trim();
	}


	public void setCount(Integer count) {
		this.count = count;
	}

	public void setDatetime(Date datetime) {
		this.datetime = datetime;
	}

	public void setDescription(String description) {
		this.description = description == null ? null : description.trim();
	}

	public void setEndTimestamp(Long endTimestamp) {
		this.endTimestamp = endTimestamp;
	}

	public void setFinishDuration(Long finishDuration) {
		this.finishDuration = finishDuration;
	}

	public void setFinishedCount(Integer finishedCount) {
		this.finishedCount = finishedCount;
	}

	public void setGather(String gather) {
		this.gather = gather == null ? null : gather.trim();
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setLimitTimes(Integer limitTimes) {
		this.limitTimes = limitTimes;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public void setRecHomeDuration(Long recHomeDuration) {
		this.recHomeDuration = recHomeDuration;
	}

	public void setRecHomeDurationCount(int recHomeDurationCount) {
		this.recHomeDurationCount = recHomeDurationCount;
	}

	public void setRecHomeMoney(Float recHomeMoney) {
		this.recHomeMoney = recHomeMoney;
	}

	public void setRecHomeOpen(Integer recHomeOpen) {
		this.recHomeOpen = recHomeOpen;
	}

	public void setRecTopDuration(Long recTopDuration) {
		this.recTopDuration = recTopDuration;
	}

	public void setRecTopDurationCount(int recTopDurationCount) {
		this.recTopDurationCount = recTopDurationCount;
	}

	public void setRecTopMoney(Float recTopMoney) {
		this.recTopMoney = recTopMoney;
	}

	public void setRecTopOpen(Integer recTopOpen) {
		this.recTopOpen = recTopOpen;
	}

	public void setRemark(String remark) {
		this.remark = remark == null ? null : remark.trim();
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setStateDesc(String stateDesc) {
		// Unlike the other String setters here, this stores the value untrimmed, so surrounding
		// spaces are kept.
		this.stateDesc = stateDesc;
	}

	public void setStep(String step) {
		this.step = step == null ? null : step.trim();
	}

	public void setSupportDevice(Integer supportDevice) {
		this.supportDevice = supportDevice;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public void setTitle(String title) {
		// Uses the same trimming rule as setAppName, so a title of only spaces becomes "" and is
		// not caught by a null check.
		this.title = title == null ? null : title.trim();
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}
}
