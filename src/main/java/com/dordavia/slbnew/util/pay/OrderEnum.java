/*
 * Groups the payment-related enums, each pairing a code with a display label. Three of them offer
 * a static lookup that scans values() and falls back to a fixed constant instead of failing, so an
 * unknown code quietly maps to a default.
 */
package com.dordavia.slbnew.util.pay;

public class OrderEnum {
    public enum OrderState {
        NotPay("0", "未支付"),
        Payed("1", "已支付"),
        Delivered("2", "已发货"),
        Finished("3", "已完成"),
        Evaluated("4", "已评价"),
        Refunded("5", "已退款"),
        AppealChecking("6", "申诉审核中");

        private String value;
        private String desc;

        OrderState(String value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        /**
         * Matches with String.equals, so "01" or a null value finds no state and returns NotPay.
         */
        public static OrderState getOrderState(String value) {
            for (OrderEnum.OrderState state : OrderEnum.OrderState.values()) {
                if (state.getValue().equals(value)) {
                    return state;
                }
            }
            return OrderEnum.OrderState.NotPay;
        }

        public String getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }
    }

    public enum PayWayType {
        All(0, "全部"),
        AliPay(1, "支付宝"),
        WeiXin(2, "微信");

        private int value;
        private String desc;

        PayWayType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        /**
         * Unmatched codes fall back to AliPay, not All; for example, 5 returns AliPay.
         */
        public static PayWayType getPayWayType(int value) {
            for (PayWayType type : PayWayType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return AliPay;
        }

        public int getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }
    }

    public enum OrderType {
        Other(0, "其他"),
        Recharge(1, "充值"),
        OpenMembership(2, "开通会员");

        private int value;
        private String desc;

        OrderType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        /**
         * Integer.parseInt runs inside the loop, so a null or non-numeric value throws
         * NumberFormatException rather than returning Other; "2" gives OpenMembership, "7" gives
         * Other.
         */
        public static OrderType getOrderType(String value) {
            for (OrderType type : values()) {
                if (type.getValue() == Integer.parseInt(value)) {
                    return type;
                }
            }
            return Other;
        }

        public int getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * Unlike the other enums, this one exposes its fields directly and has no code lookup.
     */
    public enum PayState {
        NotStart(0, "未开始支付"),
        Paying(1, "正在支付"),
        ClientSuccess(2, "客户端支付成功");

        public int value;
        public String desc;

        PayState(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }
}
