/*
 * Wraps one ATNative placement for a feed ad. The constructor creates it with a network listener
 * that reports load success or failure to the AdEventListener. loadAd sends the request, and
 * showAd renders the loaded ad into nativeView at adWidth. The listener must be set before loadAd,
 * because both callbacks and the dislike handler call it directly.
 */
package com.lormetix.wukongai.common.utils;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;

/**
 * 信息流广告: loads one native placement and renders it into the page's ATNativeView at adWidth.
 * Closing the shown ad asks the page for another one (messageChangeExtra).
 */
public class MessageAdUtils {

    public interface AdEventListener {
        void messageFinishLoadingAD();

        void messageChangeExtra();

        /**
         * Only load failures reach this, with the SDK's full error text and a null adInfo.
         */
        void messageFailed(String formError, ATAdInfo adInfo);
    }

    private final ATNative atNative;
    private final ATNativeView nativeView;
    private final int adWidth;
    private AdEventListener adEventListener;

    public MessageAdUtils(String adId, Context context, ATNativeView nativeView, int adWidth) {
        this.nativeView = nativeView;
        this.adWidth = adWidth;
        atNative = new ATNative(context, adId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                adEventListener.messageFinishLoadingAD();
            }

            @Override
            public void onNativeAdLoadFail(AdError error) {
                adEventListener.messageFailed(error.getFullErrorInfo(), null);
            }
        });
    }

    public void setAdEventListener(AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    public void loadAd() {
        atNative.makeAdRequest();
    }

    public boolean isAdReady() {
        return atNative.isAdReady();
    }

    /**
     * Does nothing when getNativeAd returns null.
     */
    public void showAd() {
        NativeAd nativeAd = atNative.getNativeAd();
        if (nativeAd == null) {
            return;
        }
        // The dislike handler is attached on each show before rendering, so closing the shown ad
        // always reaches messageChangeExtra.
        nativeAd.setDislikeCallbackListener((view, adInfo) -> adEventListener.messageChangeExtra());
        nativeAd.renderAdContainer(nativeView, adWidth);
    }
}
