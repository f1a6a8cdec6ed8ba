/*
 * Mark-as-read request carrying a list of integer ids, with its transaction code set through the
 * constructor.
 */
package com.dordavia.slbnew.http.param;

import java.util.List;

/**
 * 标记为已读，参数需要一个集合
 */

public class MakeReadParam implements IAPIParams {

    public String tranCode;
    public MakeReadParam(String tranCode) {
        this.tranCode = tranCode;
    }

    public List<Integer> idList;

    @Override
    public String getTranCode() {
        return tranCode;
    }
}
