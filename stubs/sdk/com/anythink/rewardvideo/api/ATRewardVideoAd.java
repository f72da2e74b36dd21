/* Stand-in for the ad SDK (com.anythink, not served anywhere): no network, see StubAdLoader. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StubAdLoader;

/** The video plays for SHOW_MILLIS; the reward comes half-way, the close at the end. */
public class ATRewardVideoAd extends StubAdLoader {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        startLoad();
    }

    public void show(Activity activity) {
        if (!isAdReady()) return;
        ATAdInfo info = consume();
        listener.onRewardedVideoAdPlayStart(info);
        handler.postDelayed(() -> listener.onReward(info), SHOW_MILLIS / 2);
        handler.postDelayed(() -> listener.onRewardedVideoAdClosed(info), SHOW_MILLIS);
    }

    @Override
    protected void onLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }
}
