package com.selterel.hkmq.utils

import java.math.BigDecimal
import java.math.RoundingMode

object DecimalUtils {

    /**
     * 截取精度
     * @param value 值
     * @param scale 保留小数位数
     */
    fun truncateScale(value: Double, scale: Int?): BigDecimal {
        // Going through the string keeps the decimal digits as printed. DOWN truncates toward
        // zero, so 1.239 gives 1.23 and -1.239 gives -1.23.
        return BigDecimal(value.toString()).setScale(
            scale ?: 2,
            RoundingMode.DOWN
        )
    }
}
