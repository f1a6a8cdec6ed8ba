/*
 * Models a user profile as a bean extending BmobObject, with plain accessors and display helpers
 * that turn account fields into labels. Most String setters trim and keep null. The alipay
 * account, nickname and realname, the weixin nickname and realname, and the token are stored
 * unchanged. The label helpers read several fields at once, so their output changes whenever any
 * of those fields is set.
 */
package com.dordavia.slbnew.bean;

import android.text.TextUtils;

import cn.bmob.v3.BmobObject;

import java.util.List;

public class User extends BmobObject {
	private Integer id;
	private Integer sex;
	private String phone;
	private String sign;
	private String nickname;
	private String city;
	private String iconUrl;
	private String iconUrlSmall;
	private Integer state;
	private String weibiId;
	private String weixinId;
	private String weixinNickname;
	private String weixinRealname;
	private String alipayId;
	private String alipayNickname;
	private String alipayRealname;
	private String alipayAccount;
	private String qqId;
	private String imId;
	private String deviceUniqueId;
	/**
	 * Primitive, so it is 0 unless set. In this class only the value 1 is treated specially, by
	 * getShowNickname.
	 */
	private int frozenState;
	/**
	 * Primitive flag read by getIdCardVerifyState, where only 1 means verified.
	 */
	private int isIdcardReal;
	private String realName;
	private List<String> labelList;
	private String birthday;
	private String token;

	public String getAlipayAccount() {
		return alipayAccount;
	}

	public String getAlipayId() {
		return alipayId;
	}

	public String getAlipayNickname() {
		return alipayNickname;
	}

	public String getAlipayRealname() {
		return alipayRealname;
	}

	/**
	 * Checks alipayNickname first, so when both are set the nickname shows inside the bound label.
	 * An account alone gives the bare bound label, and neither gives the unbound label.
	 */
	public String getBandALiPayName() {
		if (!TextUtils.isEmpty(alipayNickname)) {
			return "已绑定（" + alipayNickname + "）";
		}
		if (!TextUtils.isEmpty(alipayAccount)) {
			return "已绑定";
		}
		return "未绑定";
	}

	/**
	 * Only weixinNickname is checked, so a set weixinId with an empty nickname still reads as
	 * unbound.
	 */
	public String getBandWeiXinName() {
		if (!TextUtils.isEmpty(weixinNickname)) {
			return "已绑定（" + weixinNickname + "）";
		}
		return "未绑定";
	}


	public String getBirthday() {
		return birthday;
	}

	public String getCity() {
		return city;
	}

	public String getDeviceUniqueId() {
		return deviceUniqueId;
	}

	public int getFrozenState() {
		return frozenState;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getIconUrlSmall() {
		return iconUrlSmall;
	}

	public Integer getId() {
		return id;
	}

	/**
	 * Only the exact value 1 counts as verified. realName is concatenated as is, so a null
	 * realName prints as "null" inside the label.
	 */
	public String getIdCardVerifyState() {
		if (isIdcardReal == 1) {
			return "已实名（" + realName + "）";
		}
		return "未实名";
	}

	public String getImId() {
		return imId;
	}

	public int getIsIdcardReal() {
		return isIdcardReal;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this object.
	 */
	public List<String> getLabelList() {
		return labelList;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPhone() {
		return phone;
	}

	public String getQqId() {
		return qqId;
	}

	public String getRealName() {
		return realName;
	}

	public Integer getSex() {
		return sex;
	}

	/**
	 * Checks in this order: state 3, then frozenState 1, then a non-empty nickname, then a
	 * non-empty phone, then the id label. Each check returns early, so a frozen user with nickname
	 * "Ann" still gets the frozen label with their id.
	 */
	public String getShowNickname() {
		// The null check comes first because comparing a null Integer with 3 would unbox it and
		// throw a NullPointerException.
		if (state != null && state == 3) {
			return "已注销（" + id + "）";
		}
		if (frozenState == 1) {
			return "已封号（" + id + "）";
		}
		if (!TextUtils.isEmpty(nickname)) {
			return nickname;
		}
		if (!TextUtils.isEmpty(phone)) {
			return phone;
		}
		return "用户id：" + id;
	}

	public String getSign() {
		return sign;
	}

	public Integer getState() {
		return state;
	}

	public String getToken() {
		return token;
	}

	public String getWeibiId() {
		return weibiId;
	}

	public String getWeixinId() {
		return weixinId;
	}

	public String getWeixinNickname() {
		return weixinNickname;
	}

	public String getWeixinRealname() {
		return weixinRealname;
	}

	public void setAlipayAccount(String alipayAccount) {
		// Stored untrimmed. getBandALiPayName treats a value of only spaces as non-empty, so such
		// an account reads as bound.
		this.alipayAccount = alipayAccount;
	}

	public void setAlipayId(String alipayId) {
		this.alipayId = alipayId == null ? null : alipayId.trim();
	}

	public void setAlipayNickname(String alipayNickname) {
		this.alipayNickname = alipayNickname;
	}

	public void setAlipayRealname(String alipayRealname) {
		this.alipayRealname = alipayRealname;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday == null ? null : birthday.trim();
	}

	public void setCity(String city) {
		this.city = city == null ? null : city.trim();
	}

	public void setDeviceUniqueId(String deviceUniqueId) {
		this.deviceUniqueId = deviceUniqueId == null ? null
				: deviceUniqueId.trim();
	}

	public void setFrozenState(int frozenState) {
		this.frozenState = frozenState;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl == null ? null : iconUrl.trim();
	}

	public void setIconUrlSmall(String iconUrlSmall) {
		this.iconUrlSmall = iconUrlSmall == null ? null : iconUrlSmall.trim();
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setImId(String imId) {
		this.imId = imId == null ? null : imId.trim();
	}

	public void setIsIdcardReal(int isIdcardReal) {
		this.isIdcardReal = isIdcardReal;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname == null ? null : nickname.trim();
	}

	public void setPhone(String phone) {
		this.phone = phone == null ? null : phone.trim();
	}

	public void setQqId(String qqId) {
		this.qqId = qqId == null ? null : qqId.trim();
	}

	public void setRealName(String realName) {
		this.realName = realName == null ? null : realName.trim();
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public void setSign(String sign) {
		this.sign = sign == null ? null : sign.trim();
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setToken(String token) {
		// Stored untrimmed, unlike most String setters here, so surrounding whitespace is kept
		// exactly.
		this.token = token;
	}

	public void setWeibiId(String weibiId) {
		this.weibiId = weibiId == null ? null : weibiId.trim();
	}

	public void setWeixinId(String weixinId) {
		this.weixinId = weixinId == null ? null : weixinId.trim();
	}

	public void setWeixinNickname(String weixinNickname) {
		this.weixinNickname = weixinNickname;
	}

	public void setWeixinRealname(String weixinRealname) {
		this.weixinRealname = weixinRealname;
	}
}
