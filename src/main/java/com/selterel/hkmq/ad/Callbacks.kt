package com.selterel.hkmq.ad

/** 无参回调 */
typealias VoidCall = () -> Unit

/** 开屏结束回调：true 表示第二个开屏广告展示并关闭 */
typealias FireListen = (Boolean) -> Unit
