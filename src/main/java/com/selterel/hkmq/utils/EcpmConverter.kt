/*
 * Converts eCPM text in cents to yuan by dividing by 100, e.g. "1250" gives 12.5. Non-numeric text
 * throws NumberFormatException.
 */
package com.selterel.hkmq.utils

object EcpmConverter {
    /**
     * 将ecpm字符串从分转换为元（人民币单位）
     * @param ecpm 输入的字符串，表示金额（单位：分）
     * @return 转换为元后的Double值，如果字符串为空则返回0.0
     */
    fun centsToYuan(ecpm: String): Double {
        return if (ecpm.isNotEmpty()) {
            ecpm.toDouble() / 100
        } else {
            0.0
        }
    }
}
