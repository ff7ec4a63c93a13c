/*
 * ASCPlatform.init calls onInitResult, and ASCSDK calls onVideoResult, onAdsResult and onDestroy.
 */
package com.sollaza.sdk.platform;

import com.sollaza.sdk.ASCOrder;
import com.sollaza.sdk.ProductQueryResult;
import com.sollaza.sdk.verify.UToken;

import java.util.List;

/**
 * The game's listener for the SDK's results.
 */
public interface ASCInitListener {

    /**
     * code is 1 on success, or 2 with the failure's text in msg.
     */
    void onInitResult(int code, String msg);

    void onLoginResult(int code, UToken uToken);

    void onPayResult(int code, String msg);

    void onLogout();

    void onSwitchAccount(UToken result);

    void onDestroy();

    void onAdsResult(String result);

    void onVideoResult(int result, String msg);

    void onProductQueryResult(List<ProductQueryResult> list);

    void onProductResult(String result);

    void onSinglePayResult(int result, ASCOrder order);

    void onGiftResult(String giftCode);

    void onObbInfoResult(String result);
}
