// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api, not served): a plain stand-in whose init succeeds; it loads no ads.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static boolean init(Context context, SdkConfig config) {
        return true;
    }
}
