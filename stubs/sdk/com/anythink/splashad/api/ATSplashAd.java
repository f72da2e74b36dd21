/* Stand-in for the ad SDK (com.anythink, not served anywhere): no network, see StubAdLoader. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.view.ViewGroup;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StubAdLoader;

/** Shows a full-size placeholder in the given container for SHOW_MILLIS, then dismisses. */
public class ATSplashAd extends StubAdLoader {
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        super(placementId);
        this.listener = listener;
    }

    public void loadAd() {
        startLoad();
    }

    public void show(Activity activity, ViewGroup container) {
        if (!isAdReady()) return;
        ATAdInfo info = consume();
        container.removeAllViews();
        container.addView(placeholder(activity, "开屏广告"), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(info);
        // Dismisses by itself after SHOW_MILLIS, whereas the real SDK dismisses on a skip or when
        // its countdown ends.
        handler.postDelayed(() -> listener.onAdDismiss(info), SHOW_MILLIS);
    }

    @Override
    protected void onLoaded() {
        listener.onAdLoaded(false);
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onNoAdError(error);
    }
}
