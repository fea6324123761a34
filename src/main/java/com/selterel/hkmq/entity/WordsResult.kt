/*
 * Wraps a single recognized string; WordInfo keeps a list of these in words_result.
 */
package com.selterel.hkmq.entity

data class WordsResult(
    val words: String
)
