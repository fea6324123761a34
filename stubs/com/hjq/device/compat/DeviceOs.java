// Stand-in for hjq device compat's OS check (com.hjq.device.compat, not served): tells HarmonyOS from Android
// through android.os.Build and the system properties HarmonyOS sets.
package com.hjq.device.compat;

import android.os.Build;

public class DeviceOs {

    private static String systemProperty(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static String harmonyBrand() {
        try {
            Object brand = Class.forName("com.huawei.system.BuildEx").getMethod("getOsBrand").invoke(null);
            return brand == null ? "" : brand.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /** Whether the device runs HarmonyOS. */
    public static boolean isHarmonyOs() {
        return "harmony".equalsIgnoreCase(harmonyBrand());
    }

    public static String getOsName() {
        return isHarmonyOs() ? "HarmonyOS" : "Android";
    }

    public static String getOsVersionName() {
        if (isHarmonyOs()) {
            String version = systemProperty("hw_sc.build.platform.version");
            if (!version.isEmpty()) return version;
        }
        return Build.VERSION.RELEASE;
    }
}
