/*
 * Records one exchange: the balances and changes for up to two currencies, an item id and count,
 * and a reason code. Setters chain from build(), and toString gives the Gson JSON.
 */
package cn.quametia.u3dbedwars.report.platform.kiensis.info;

import com.google.gson.Gson;

/**
 * 游戏兑换
 */
public class ExchangeItemsPayload
{
    /**
     * 第一种货币类型
     */
    private int currency_balance_type;
    /**
     * 货币余额
     */
    private long currency_balance_num;
    /**
     * 第二种货币类型
     */
    private int currency_balance_type2;
    /**
     * 货币余额
     */
    private long currency_balance_num2;
    /**
     * 第一种货币类型
     */
    private int currency_change_type;
    /**
     * 货币变化量
     */
    private long currency_change_num;
    /**
     * 第二种货币类型
     */
    private int currency_change_type2;
    /**
     * 货币变化量
     */
    private long currency_change_num2;
    /**
     * 交易item的id
     */
    private String item_change_item_id2;
    /**
     * 交易item的数量
     */
    private long item_change_item_num;
    /**
     * The reason is a bare int code, and 0 when it is not set.
     */
    private int reason;

    /**
     * Returns an empty payload; all numeric fields start at 0.
     */
    public static ExchangeItemsPayload build()
    {
        return new ExchangeItemsPayload();
    }

    public int getCurrency_balance_type() {
        return currency_balance_type;
    }

    /**
     * The first-currency setters are declared before the reason, and the second-currency ones
     * after it.
     */
    public ExchangeItemsPayload setCurrency_balance_type(int currency_balance_type) {
        this.currency_balance_type = currency_balance_type;
        return this;
    }

    public long getCurrency_balance_num() {
        return currency_balance_num;
    }

    public ExchangeItemsPayload setCurrency_balance_num(long currency_balance_num) {
        this.currency_balance_num = currency_balance_num;
        return this;
    }

    public int getCurrency_change_type() {
        return currency_change_type;
    }

    public ExchangeItemsPayload setCurrency_change_type(int currency_change_type) {
        this.currency_change_type = currency_change_type;
        return this;
    }

    public long getCurrency_change_num() {
        return currency_change_num;
    }

    public ExchangeItemsPayload setCurrency_change_num(long currency_change_num) {
        this.currency_change_num = currency_change_num;
        return this;
    }

    /**
     * Only an id field with the 2 suffix exists, and it is paired with item_change_item_num, which
     * has no suffix.
     */
    public String getItem_change_item_id2() {
        return item_change_item_id2;
    }

    /**
     * The id is a String, while the quantity is a long.
     */
    public ExchangeItemsPayload setItem_change_item_id2(String item_change_item_id2) {
        this.item_change_item_id2 = item_change_item_id2;
        return this;
    }

    public long getItem_change_item_num() {
        return item_change_item_num;
    }

    public ExchangeItemsPayload setItem_change_item_num(long item_change_item_num) {
        this.item_change_item_num = item_change_item_num;
        return this;
    }

    public int getReason() {
        return reason;
    }

    /**
     * Sets the reason code that goes with the exchange.
     */
    public ExchangeItemsPayload setReason(int reason) {
        this.reason = reason;
        return this;
    }

    public int getCurrency_balance_type2() {
        return currency_balance_type2;
    }

    /**
     * The second-currency fields stay 0 when a single-currency exchange leaves them unset, and
     * Gson still writes them.
     */
    public ExchangeItemsPayload setCurrency_balance_type2(int currency_balance_type2) {
        this.currency_balance_type2 = currency_balance_type2;
        return this;
    }

    public long getCurrency_balance_num2() {
        return currency_balance_num2;
    }

    public ExchangeItemsPayload setCurrency_balance_num2(long currency_balance_num2) {
        this.currency_balance_num2 = currency_balance_num2;
        return this;
    }

    public int getCurrency_change_type2() {
        return currency_change_type2;
    }

    public ExchangeItemsPayload setCurrency_change_type2(int currency_change_type2) {
        this.currency_change_type2 = currency_change_type2;
        return this;
    }

    public long getCurrency_change_num2() {
        return currency_change_num2;
    }

    public ExchangeItemsPayload setCurrency_change_num2(long currency_change_num2) {
        this.currency_change_num2 = currency_change_num2;
        return this;
    }

    @Override
    public String toString() {
        // Returns this payload as a JSON string, ready to put into EventInfo.setPayload.
        return new Gson().toJson(this);
    }
}
