// Stand-in for the Pangle/CSJ privacy controller (com.bytedance.sdk.openadsdk, not served); member names as the app overrides them.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public abstract class TTCustomController {
    public boolean ﻝبـق() {
        return true;
    }

    public boolean ﺝمحﺯ() {
        return true;
    }

    public boolean ﻭﻍﺫﻉ() {
        return true;
    }

    public boolean فﻍﺥﻙ() {
        return true;
    }

    public Map<Object, Object> ﻝفﻱه() {
        return null;
    }

    /** The device OAID. */
    public String ﺵﺱﻭع() {
        return "";
    }
}
