/*
 * Keeps one shared ad ID and name, which loadAds sets by passing UserManager.runByFirstFlag two
 * lambdas, each writing one pair.
 */
package com.selterel.hkmq.ad

import com.wechat.manager.UserManager

/**
 * 广告配置对象
 * 管理广告ID和广告名称
 */
object AdConfig {
    /**
     * Empty until a loadAds lambda runs.
     */
    var adId = ""
    var adName = ""

    fun loadAds(firstAdId: String, firstName: String, noFirstAdId: String, noFirstName: String) {
        UserManager.runByFirstFlag(
            { // 首次
                adId = firstAdId
                adName = firstName
            },
            { // 非首次
                adId = noFirstAdId
                adName = noFirstName
            }
        )
    }
}
