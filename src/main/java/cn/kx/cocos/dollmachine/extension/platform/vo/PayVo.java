/*
 * Carries one order's good name, amount, notify URL and order id as plain strings through
 * unchecked getters and setters, so each field stays null until it is set.
 */
package cn.kx.cocos.dollmachine.extension.platform.vo;

/** An order as the game fills it. */
public class PayVo {
    private String goodName;
    /**
     * Kept as text, e.g. "6.00", which the tests expect to see unchanged in the SDK's
     * order_amount.
     */
    private String amount;
    private String payNotifyUrl;
    private String orderId;

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayNotifyUrl() {
        return payNotifyUrl;
    }

    public void setPayNotifyUrl(String payNotifyUrl) {
        this.payNotifyUrl = payNotifyUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
