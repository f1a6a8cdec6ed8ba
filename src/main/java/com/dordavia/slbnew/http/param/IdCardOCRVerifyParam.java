/*
 * Identity-verification request carrying a person's name and ID card number.
 */
package com.dordavia.slbnew.http.param;

/**
 * 人 脸 识 别
 */

public class IdCardOCRVerifyParam implements IAPIParams {

    @Override
    public String getTranCode() {
        return "CODE0015";
    }

    public String name;

    public String idCard;
}
