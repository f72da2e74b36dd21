/* Stand-in for the ad SDK (com.anythink, not served anywhere): no network, see StubAdLoader. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StubAdLoader;

public class ATInterstitial extends StubAdLoader {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        startLoad();
    }

    public void show(Activity activity) {
        if (!isAdReady()) return;
        ATAdInfo info = consume();
        listener.onInterstitialAdShow(info);
        // Closes by itself after SHOW_MILLIS of looper time, whereas in the real SDK the user
        // closes it.
        handler.postDelayed(() -> listener.onInterstitialAdClose(info), SHOW_MILLIS);
    }

    @Override
    protected void onLoaded() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onInterstitialAdLoadFail(error);
    }
}
