/*
 * Wraps one ATInterstitial placement: the constructor creates it for adId and forwards its four
 * SDK callbacks to a single AdEventListener. A page calls setAdEventListener, then loadAd, and
 * after interstitialFinishLoadingAD or an isAdReady check calls showAd, which shows the ad over
 * the activity passed in. The listener must be set before any callback fires, because each
 * callback calls it without a null check.
 */
package com.lormetix.wukongai.common.utils;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

/**
 * 插屏广告: loads one placement and reports load, show and close to the page's AdEventListener.
 */
public class InterstitialAdUtils {

    public interface AdEventListener {
        void interstitialFinishLoadingAD();

        void interstitialFinishLoadingShow(ATAdInfo adInfo);

        void interstitialFinishExtra(ATAdInfo adInfo);

        /**
         * Called here only when loading fails, with the SDK's full error text and a null adInfo.
         */
        void interstitialFailed(String formError, ATAdInfo adInfo);
    }

    private final ATInterstitial interstitial;
    private final Activity activity;
    private AdEventListener adEventListener;

    public InterstitialAdUtils(String adId, Context context, Activity activity) {
        this.activity = activity;
        // context is used to build the ad; activity is kept only for showAd.
        interstitial = new ATInterstitial(context, adId);
        interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                adEventListener.interstitialFinishLoadingAD();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError error) {
                adEventListener.interstitialFailed(error.getFullErrorInfo(), null);
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
                adEventListener.interstitialFinishLoadingShow(adInfo);
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
                adEventListener.interstitialFinishExtra(adInfo);
            }
        });
    }

    public void setAdEventListener(AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    public void loadAd() {
        interstitial.load();
    }

    public boolean isAdReady() {
        return interstitial.isAdReady();
    }

    /**
     * Readiness is not checked here; isAdReady reports it separately.
     */
    public void showAd() {
        interstitial.show(activity);
    }
}
