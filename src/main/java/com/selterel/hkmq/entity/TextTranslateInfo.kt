/*
 * Nested data classes for a text translation response; the snake_case property names stand as the
 * response's keys.
 */
package com.selterel.hkmq.entity

/**
 * 百度文本翻译返回；result.trans_result 每段一条
 */
data class TextTranslateInfo(
    val log_id: Long,
    val result: TextTranslateResult
)

data class TextTranslateResult(
    val from: String,
    val to: String,
    val trans_result: List<TransResult>
)

/**
 * One segment: src holds the input text and dst holds its translation.
 */
data class TransResult(
    val src: String,
    val dst: String
)
