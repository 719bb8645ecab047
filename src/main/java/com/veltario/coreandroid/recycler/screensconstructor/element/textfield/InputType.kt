/*
 * Lists the kinds of text field a screen can show and turns each into Android input-type flags,
 * which select the soft keyboard. The Android class is imported as InputT because this enum has
 * the same name.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element.textfield

import android.text.InputType as InputT
import com.core.stuffs.device.Device

enum class InputType {
    DECIMAL,
    NUMERIC,
    PHONE,
    TEXT,
    TEXT_MULTI_LINE,
    EMAIL,
    PRICE,
    DATE,
    SIGNED,
    SNILS,
    TIME,
    MASK_NUMERIC;

    companion object {
        // Maps the field type to android.text.InputType flags.
        fun InputType.typeFlag(): Int {
            // The when is an expression over the enum, so it must cover every constant, and a new
            // constant will not compile until it gets a branch.
            return when (this) {
                TEXT, DATE -> InputT.TYPE_CLASS_TEXT // 1
                TEXT_MULTI_LINE -> InputT.TYPE_CLASS_TEXT or InputT.TYPE_TEXT_FLAG_MULTI_LINE

                NUMERIC, MASK_NUMERIC, PRICE -> InputT.TYPE_CLASS_NUMBER // 2
                PHONE, SNILS -> InputT.TYPE_CLASS_PHONE // 3
                EMAIL -> InputT.TYPE_CLASS_TEXT or InputT.TYPE_TEXT_VARIATION_EMAIL_ADDRESS // 33

                // Flags combine with bitwise or: class 2 plus decimal flag 8192 gives 8194.
                DECIMAL -> InputT.TYPE_CLASS_NUMBER or InputT.TYPE_NUMBER_FLAG_DECIMAL // 8194
                SIGNED -> InputT.TYPE_CLASS_NUMBER or InputT.TYPE_NUMBER_FLAG_SIGNED // 4098

                // When Device.isSamsung is true, TIME gets the plain text class (1) instead of the
                // datetime time variant (36).
                TIME -> if (Device.isSamsung) InputT.TYPE_CLASS_TEXT else InputT.TYPE_CLASS_DATETIME or InputT.TYPE_DATETIME_VARIATION_TIME // 1, 36
            }
        }
    }
}
