/*
 * Function object that takes a string and discards it.
 */
package com.selterel.hkmq.ui.real

object IgnoreStringCallback : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
