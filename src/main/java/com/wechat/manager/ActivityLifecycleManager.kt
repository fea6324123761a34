/*
 * Listens to activity lifecycle callbacks to keep a shared list of live activities and a count of
 * started ones. That count tells foreground from background: when it drops to zero on stop, the
 * app is marked as in the background and alive timestamps are recorded, and the next start shows
 * the splash ad popup. The first start after the isApplicationInitSdk flag is set also starts
 * analytics and the SDKs, guarded by a companion flag so this runs once.
 */
package com.wechat.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.selterel.hkmq.alive.ui.AliveFirstTransferActivity
import com.selterel.hkmq.alive.utils.AliveTimeUtils
import com.selterel.hkmq.dialog.PopupDialogHelper
import com.selterel.hkmq.dialog.SplashAdDialog
import com.selterel.hkmq.ui.SplashActivity
import com.selterel.hkmq.utils.Logger
import com.selterel.hkmq.utils.SdkInitializer
import com.selterel.hkmq.utils.SpStore
import com.selterel.hkmq.utils.bury.AnalyticsManager

class ActivityLifecycleManager : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        addActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        removeActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {

    }


    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    /**
     * Counts activities that are started but not yet stopped; moving between screens keeps it
     * above zero because the new activity starts before the old one stops.
     */
    private var activeCount = 0

    // Set once every activity has stopped, so the next start is a return from the background.
    private var inBackground = false

    /**
     * inBackground is read before it is cleared, so only a return from the background shows the
     * popup; it starts false, so a cold launch never does.
     */
    override fun onActivityStarted(activity: Activity) {
        // 热启动：从后台回到前台时显示开屏广告弹窗（冷启动与启动页、小组件中转页自己处理）
        if (inBackground && activity !is SplashActivity &&
            activity !is AliveFirstTransferActivity && SpStore.getBoolean("isApplicationInitSdk", false)
        ) {
            PopupDialogHelper.showPopup(activity, SplashAdDialog(activity))
        }
        inBackground = false
        // lastStartedCount mirrors activeCount for companion callers; -1 means nothing has been
        // recorded since launch or the last reset.
        lastStartedCount = ++activeCount
        if (activeCount == 1 && !sdkInitialized && SpStore.getBoolean(
                "isApplicationInitSdk",
                false
            )
        ) {
            sdkInitialized = true
            AnalyticsManager.init()
            Logger.log("在AppLifecycleManager里初始化一下 数数")
            SdkInitializer.initialize()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        lastStartedCount = --activeCount
        if (activeCount == 0) {
            inBackground = true
            Logger.log("进入后台服务")
            AliveTimeUtils.updateAliveTimestamps()
        }
    }

    companion object {
        /**
         * Null until the first addActivity, so getActivities can return null.
         */
        private var activityStack: ArrayList<Activity>? = null
        private var sdkInitialized = false
        private var lastStartedCount = -1

        @Suppress("unused")
        fun reset() {
            getActivities()?.clear()
            setActivities(null)
            if (getStartedCountValue() > 0) {
                AliveTimeUtils.updateAliveTimestamps()
            }
            setStartedCountValue(-1)
        }

        fun getStartedCountValue(): Int {
            return lastStartedCount
        }

        fun setStartedCountValue(newValue: Int) {
            lastStartedCount = newValue
        }

        fun addActivity(activity: Activity) {
            if (getActivities() == null) {
                setActivities(ArrayList())
            }
            getActivities()?.add(activity)
        }

        fun removeActivity(activity: Activity) {
            getActivities()?.remove(activity)
        }

        fun getActivities(): ArrayList<Activity>? {
            return activityStack
        }

        fun setActivities(activityList: ArrayList<Activity>?) {
            activityStack = activityList
        }

        /**
         * Setting true makes onActivityStarted skip its own init; setting false lets init run
         * again on the next first start.
         */
        fun updateSdkInitialized(initialized: Boolean) {
            sdkInitialized = initialized
        }
    }
}
