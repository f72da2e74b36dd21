/* Stand-in for the ad SDK (com.anythink, not served anywhere): no network, see StubAdLoader. */
package com.anythink.nativead.api;

import android.content.Context;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StubAdLoader;

public class ATNative extends StubAdLoader {
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        super(placementId);
        this.listener = listener;
    }

    public void makeAdRequest() {
        startLoad();
    }

    /** The loaded ad, or null when none is ready. */
    public NativeAd getNativeAd() {
        return isAdReady() ? new NativeAd(consume()) : null;
    }

    @Override
    protected void onLoaded() {
        listener.onNativeAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onNativeAdLoadFail(error);
    }
}
