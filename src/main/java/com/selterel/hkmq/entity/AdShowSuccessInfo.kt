package com.selterel.hkmq.entity

/**
 * 广告展示成功上报信息
 * adType：1 激励视频，2 开屏，3 全屏视频，6 信息流；adEcpm 单位为分，可能为空
 */
data class AdShowSuccessInfo(
    val adPlatform: String,
    val mediationPlatform: String,
    val adId: String,
    val adType: Int,
    val adEcpm: String?,
    val currencyType: String,
    val isRendered: Boolean
)
