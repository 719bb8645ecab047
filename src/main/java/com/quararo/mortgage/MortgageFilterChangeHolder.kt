/*
 * Single process-wide mutable flag that every caller shares; it starts false.
 */
package com.quararo.mortgage

object MortgageFilterChangeHolder {
    var change: Boolean = false
}
