package com.selterel.hkmq.entity

/**
 * 后台返回的用户信息
 * isNature 2 为真实渠道；isFirst 1 为首日用户；userAb 为A/B分组（0 A组，1 B组）
 */
data class UserInfo(
    val userId: String = "",
    val isNature: Int = 0,
    val isFirst: Int = 1,
    val userAb: Int = 0
)
