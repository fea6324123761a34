// Stand-in for the Kuaishou ad SDK privacy controller (com.kwad.sdk.api, not served).
package com.kwad.sdk.api;

import java.util.List;

public abstract class KsCustomController {
    public boolean canReadLocation() {
        return true;
    }

    public List<String> getInstalledPackages() {
        return null;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public String getMacAddress() {
        return "";
    }

    public boolean canReadInstalledPackages() {
        return true;
    }
}
