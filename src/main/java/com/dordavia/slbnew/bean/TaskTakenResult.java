/*
 * Carries one taken-task entry as public fields, with a fallback for the display name.
 */
package com.dordavia.slbnew.bean;

import android.text.TextUtils;

public class TaskTakenResult {
    public Integer id;
    public String title;
    public float price;
    public Long timestamp;
    public String stateDesc;
    public Integer state;
    public String iconUrl;
    public String iconUrlSmall;
    public Integer userId;
    public String nickname;
    public Long updateTimestamp;
    public Integer taskId;

    public String getNickname() {
        // Null and "" both count as empty. The fallback appends userId, so userId 42 yields the
        // prefix followed by 42.
        if (TextUtils.isEmpty(nickname)) {
            return "用户" + userId;
        }
        return nickname;
    }
}
