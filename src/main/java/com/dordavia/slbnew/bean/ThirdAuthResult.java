/*
 * Holds openId, state and profile fields as public Strings with no accessors or checks.
 */
package com.dordavia.slbnew.bean;

public class ThirdAuthResult {
    public String openId;
    public String state;
    public String nickName;
    public String avatar;
    public String province;
    public String gender;
    public String birthday;
    public String city;
}
