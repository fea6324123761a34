package com.selterel.hkmq.entity

/**
 * 购物记录：名字、金额（带负号的文本）、时间（yyyy-MM-dd HH:mm:ss）
 */
data class ShopRecordInfo(val name: String, val amount: String, val time: String)
