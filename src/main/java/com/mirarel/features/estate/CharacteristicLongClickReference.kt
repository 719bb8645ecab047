/*
 * Function object that forwards a characteristic's long click (label, value and room-count flag)
 * unchanged to the presenter.
 */
package com.mirarel.features.estate

class CharacteristicLongClickReference(private val presenter: EstatePresenter): Function3<CharSequence, CharSequence, Boolean, Unit> {
    override fun invoke(label: CharSequence, value: CharSequence, isRoomCount: Boolean) {
        presenter.onCharacteristicLongClick(label, value, isRoomCount)
    }
}
