/*
 * Wraps one ATRewardVideoAd placement and forwards five SDK callbacks to a single AdEventListener:
 * loaded, load failed, play start, reward and close. A page sets the listener, calls loadAd, then
 * calls showAd over the activity given at construction once the ad has loaded or isAdReady is
 * true. The listener must be set before loading, because each callback calls it directly.
 */
package com.lormetix.wukongai.common.utils;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

/**
 * 激励视频广告: loads one placement and reports load, play start, reward and close to the page's
 * AdEventListener.
 */
public class RewardedVideoAdUtils {

    public interface AdEventListener {
        void rewardFinishLoadingAD();

        void rewardFinishLoadingShow(ATAdInfo adInfo);

        void rewardFinishExtra(ATAdInfo adInfo);

        /**
         * Reward and close arrive as separate calls; closing the video alone reaches only
         * rewardFinishExtra.
         */
        void rewardOnReward(ATAdInfo adInfo);

        void rewardFailed(String formError, ATAdInfo adInfo);
    }

    private final ATRewardVideoAd rewardVideoAd;
    private final Activity activity;
    private AdEventListener adEventListener;

    public RewardedVideoAdUtils(String adId, Context context, Activity activity) {
        this.activity = activity;
        rewardVideoAd = new ATRewardVideoAd(context, adId);
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                adEventListener.rewardFinishLoadingAD();
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                // Load failures pass the SDK's full error text with a null adInfo.
                adEventListener.rewardFailed(error.getFullErrorInfo(), null);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                adEventListener.rewardFinishLoadingShow(adInfo);
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                adEventListener.rewardOnReward(adInfo);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                adEventListener.rewardFinishExtra(adInfo);
            }
        });
    }

    public void setAdEventListener(AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    public void loadAd() {
        rewardVideoAd.load();
    }

    public boolean isAdReady() {
        return rewardVideoAd.isAdReady();
    }

    /**
     * Shows the ad on the activity from the constructor; readiness is not checked here.
     */
    public void showAd() {
        rewardVideoAd.show(activity);
    }
}
