/*
 * Keeps the chosen source and target languages as indices into two parallel lists, together with
 * the cached code and label for each. Indices must stay within 0..7. The defaults are English as
 * source and Chinese as target.
 */
package com.selterel.hkmq.utils

import com.skydoves.powerspinner.IconSpinnerItem

/**
 * 翻译语言选择：first 为源语言，second 为目标语言；languageCodes 为百度翻译的语言代码
 */
object LanguageManager {
    private val languageNames = listOf("中文", "英语", "日语", "韩语", "法语", "德语", "俄语", "西班牙语")
    val languageCodes = listOf("zh", "en", "jp", "kor", "fra", "de", "ru", "spa")
    val languageItems: List<IconSpinnerItem>
        get() = languageNames.map { IconSpinnerItem(it) }

    var firstIndex = 1
    var secondIndex = 0
    /**
     * These cached copies change only here at startup and in updateSelection. Assigning firstIndex
     * or secondIndex directly leaves the code and label out of step.
     */
    var firstLanguage = languageCodes[firstIndex]
    var secondLanguage = languageCodes[secondIndex]
    var firstLabel = languageNames[firstIndex]
    var secondLabel = languageNames[secondIndex]

    /**
     * null 保持原来的选择
     */
    fun updateSelection(first: Int?, second: Int?) {
        // For example, updateSelection(2, null) sets firstLanguage to "jp" and firstLabel to the
        // third name, and leaves the target as it was. An index outside 0..7 throws
        // IndexOutOfBoundsException.
        first?.let {
            firstIndex = it
            firstLanguage = languageCodes[it]
            firstLabel = languageNames[it]
        }
        second?.let {
            secondIndex = it
            secondLanguage = languageCodes[it]
            secondLabel = languageNames[it]
        }
    }

    /**
     * 两个下拉框选了同一种语言时切换失败
     */
    fun switchIfDifferent(onSwitched: () -> Unit, onFailed: () -> Unit) {
        // Only compares the two indices and picks a callback; nothing is swapped here.
        if (firstIndex != secondIndex) onSwitched() else onFailed()
    }
}
