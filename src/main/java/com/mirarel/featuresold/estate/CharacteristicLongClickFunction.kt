/*
 * Forwards a characteristic long click, with its title, value and flag unchanged, to the estate
 * presenter.
 */
package com.mirarel.featuresold.estate

internal class CharacteristicLongClickFunction(private val presenter: EstatePresenter) :
    (CharSequence, CharSequence, Boolean) -> Unit {
    override fun invoke(title: CharSequence, value: CharSequence, flag: Boolean) {
        presenter.onCharacteristicLongClick(title, value, flag)
    }
}
