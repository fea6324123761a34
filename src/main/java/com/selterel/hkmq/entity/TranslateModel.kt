/*
 * Error code and message sit beside data, which carries the whole-image texts.
 */
package com.selterel.hkmq.entity

/**
 * 百度图片翻译返回；data.sumDst 为整张图片的译文
 */
data class TranslateModel(
    val error_code: String,
    val error_msg: String,
    val data: TranslateData
)

data class TranslateData(
    val sumSrc: String,
    val sumDst: String
)
