/*
 * Single boolean read, with false as the default, shared by both storage classes.
 */
package com.dratatix

interface KeyValue {
    fun getBoolean(key: String, defValue: Boolean = false): Boolean
}
