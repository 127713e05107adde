/*
 * String event keys: two about the Android ID, and two for clicks on the cart and card entrances.
 */
package cn.quametia.u3dbedwars.framework.config;

public interface CommonEventConstant {
    String ANDROID_ID_RENEW = "android.id.renew";

    /**
     * android ID 不一致
     */
    String ANDROID_ID_DIFFERENT = "android.id.different";

    /** 点击购物车入口 */
    String CLICK_CART_ENTRANCE = "click_cart_entrance";

    /** 点击卡券入口 */
    String CLICK_CARD_ENTRANCE = "click_card_entrance";
}
