/* Stand-in for the ad SDK (com.anythink, not served anywhere): no network, see StubAdLoader. */
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * What the stand-in loaders share: a load ends on the main looper, ready when the placement id has
 * the SDK's form (b and hex digits), failed for an empty or unknown one; a shown ad stays up for
 * SHOW_MILLIS of main-looper time, then closes.
 */
public abstract class StubAdLoader {
    public static final long SHOW_MILLIS = 1000;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final String placementId;
    private boolean ready;

    protected StubAdLoader(String placementId) {
        this.placementId = placementId;
    }

    protected void startLoad() {
        handler.post(() -> {
            ready = placementId != null && placementId.matches("b[0-9a-f]+");
            if (ready) {
                onLoaded();
            } else {
                onLoadFailed(new AdError("no fill for placement '" + placementId + "'"));
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Takes the loaded ad for a show: it is not ready again until the next load. */
    protected ATAdInfo consume() {
        ready = false;
        return new ATAdInfo(placementId);
    }

    public static TextView placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF7B4BC4);
        view.setMinHeight(120);
        return view;
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);
}
