/*
 * call runs the block and wraps its value in Result.Success, while a thrown Exception becomes
 * Result.Error; Errors that are not Exceptions still propagate.
 */
package com.selterel.hkmq.net.base

open class BaseRepository {
    /**
     * 请求异常（网络、HTTP错误码、解析）都转成Result.Error
     */
    protected suspend fun <T> call(block: suspend () -> T): Result<T> {
        return try {
            Result.Success(block())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
