/*
 * Maps two chat register types to the integer codes held in value.
 */
package com.veltario.echat

enum class EChatTypeRegister(val value: Int) {
    CLIENT(2), RIES(3)
}
