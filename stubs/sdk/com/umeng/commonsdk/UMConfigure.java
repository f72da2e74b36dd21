/* Stand-in for the analytics SDK (com.umeng, not served anywhere): pre-init only records its arguments. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static String appKey;
    public static String channel;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        Log.d("UMConfigure", "preInit " + appKey + " channel " + channel);
    }
}
