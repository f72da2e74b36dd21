/* Stand-in for the ad SDK (com.anythink, not served anywhere): no network, see StubAdLoader. */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeView view, ATAdInfo adInfo);
}
