/*
 * Maps the integer stored in the controlItemType attribute to a control kind. getById scans the
 * values in order and returns CHEVRON for any unmatched id.
 */
package com.veltario.uikit.cards.ad

enum class ControlItemType(val id: Int) {
    CHEVRON(0),
    CHECK_BOX(1);

    companion object {

        fun getById(id: Int): ControlItemType {
            val values = ControlItemType.values()
            val len = values.size

            var i = 0
            while (i < len) {
                if (values[i].id == id) {
                    return values[i]
                }
                ++i
            }

            return CHEVRON
        }
    }
}
