/*
 * Holds one response: its log id, a list of word results and their count.
 */
package com.selterel.hkmq.entity

data class WordInfo(
    val log_id: Long,
    val words_result: List<WordsResult>,
    val words_result_num: Int
)
