/*
 * Holds the last chosen function type in a plain field, defaulting to photo translation. Nothing
 * is persisted, so a new process starts from the default again.
 */
package com.selterel.hkmq.utils

import com.selterel.hkmq.enums.FunctionType

/**
 * 记录用户最近一次进入的功能
 */
object AppConfig {
    private var funType = FunctionType.FUN_PHOTO_TRANSFORM.type

    fun recordFunction(type: Int) {
        funType = type
    }

    fun getFunType(): Int = funType
}
