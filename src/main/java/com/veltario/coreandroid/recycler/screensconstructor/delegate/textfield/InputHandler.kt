/*
 * Configures a TextFieldView for one TextFieldElement according to its InputType. The companion
 * maps each type to a stateless singleton handler, and the caller then passes the view, the
 * element and an optional listener to handleInput. Every handler except the fallback installs a
 * formatting watcher through setExtraTextWatcher, some also restrict typed characters with a
 * DigitsKeyListener, and all of them set the initial text to item.text, falling back to
 * item.dynamicText when it is null. The price, date and decimal handlers report the field's
 * current text to the listener under item.key; the other handlers ignore the listener.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield

import android.text.method.DigitsKeyListener
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.text.DecimalTextWatcher
import com.core.stuffs.text.NumberFormatTextWatcherV3
import com.core.stuffs.text.PhoneNumberFormatTextWatcher
import com.core.stuffs.text.SimpleNumericTextWatcher
import com.core.stuffs.text.YearFormatTextWatcher
import com.core.stuffs.text.YearFormatter
import com.core.stuffs.text.maskwatcher.MaskedNumberTextWatcher
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.uikit.text.field.TextFieldView
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.text.NumberFormat

internal sealed class InputHandler {
    abstract fun handleInput(
        textFieldView: TextFieldView,
        item: TextFieldElement,
        listener: TextFieldDelegate.Listener?
    )

    object PhoneInputHandler : InputHandler() {
        override fun handleInput(
            textFieldView: TextFieldView,
            item: TextFieldElement,
            listener: TextFieldDelegate.Listener?
        ) {
            // A new PhoneNumberUtil, formatter and watcher are built on every call, so rebinding
            // the same view repeats this setup.
            val phoneUtil = PhoneNumberUtil.createInstance(textFieldView.context)
            val phoneFormatter = PhoneNumberFormatter(phoneUtil)
            textFieldView.setExtraTextWatcher(PhoneNumberFormatTextWatcher(phoneFormatter))
            // The text is set after the watcher is installed, unlike DateInputHandler, which sets
            // it before.
            textFieldView.setText(item.text ?: item.dynamicText)
        }
    }

    object PriceInputHandler : InputHandler() {
        override fun handleInput(
            textFieldView: TextFieldView,
            item: TextFieldElement,
            listener: TextFieldDelegate.Listener?
        ) {
            // Each call gets a fresh NumberFormat for the default locale, which decides the
            // grouping and decimal symbols the watcher uses.
            val numberFormat = NumberFormat.getInstance()
            textFieldView.setExtraTextWatcher(
                NumberFormatTextWatcherV3(
                    numberFormat,
                    item.maxNumber
                ) {
                    // The callback does nothing when item.key or the listener is null. It reads
                    // the text back from the view rather than receiving it from the watcher.
                    item.key?.let { key ->
                        listener?.afterTextChangeListener(
                            key,
                            textFieldView.getText().toString()
                        )
                    }
                }
            )
            textFieldView.setText(item.text ?: item.dynamicText)
        }
    }

    object MaskNumericInputHandler : InputHandler() {
        override fun handleInput(
            textFieldView: TextFieldView,
            item: TextFieldElement,
            listener: TextFieldDelegate.Listener?
        ) {
            // When maskNumeric is null, neither a key listener nor a watcher is installed; only
            // the text is set.
            item.maskNumeric?.let {
                // Typed characters are limited to the mask's symbols, so the watcher only has to
                // place them into the mask.
                textFieldView.setKeyListener(DigitsKeyListener.getInstance(it.getSymbols()))
                textFieldView.setExtraTextWatcher(
                    MaskedNumberTextWatcher(it)
                )
            }
            textFieldView.setText(item.text ?: item.dynamicText)
        }
    }

    object NumericInputHandler : InputHandler() {
        override fun handleInput(
            textFieldView: TextFieldView,
            item: TextFieldElement,
            listener: TextFieldDelegate.Listener?
        ) {
            // The set of allowed characters comes from item.numericSimple.value. The watcher then
            // enforces item.maxNumber.
            textFieldView.setKeyListener(DigitsKeyListener.getInstance(item.numericSimple.value))
            textFieldView.setExtraTextWatcher(
                SimpleNumericTextWatcher(
                    maxNumber = item.maxNumber
                )
            )
            textFieldView.setText(item.text ?: item.dynamicText)
        }
    }

    object DateInputHandler : InputHandler() {
        override fun handleInput(
            textFieldView: TextFieldView,
            item: TextFieldElement,
            listener: TextFieldDelegate.Listener?
        ) {
            // The text is set before YearFormatTextWatcher is attached.
            textFieldView.setText(item.text ?: item.dynamicText)
            textFieldView.setExtraTextWatcher(
                YearFormatTextWatcher(YearFormatter()) {
                    item.key?.let {
                        listener?.afterTextChangeListener(
                            it,
                            textFieldView.getText().toString()
                        )
                    }
                }
            )
        }
    }

    object DecimalInputHandler : InputHandler() {
        override fun handleInput(
            textFieldView: TextFieldView,
            item: TextFieldElement,
            listener: TextFieldDelegate.Listener?
        ) {
            // The decimal watcher limits both the overall value (maxNumber) and the number of
            // digits after the separator (maxLengthRemainder).
            textFieldView.setExtraTextWatcher(
                DecimalTextWatcher(
                    format = NumberFormat.getInstance(),
                    maxNumber = item.maxNumber,
                    maxRemainderLength = item.maxLengthRemainder
                ) {
                    // Like the price handler, this reports the view's current text only when both
                    // the key and the listener are present.
                    item.key?.let {
                        listener?.afterTextChangeListener(
                            it,
                            textFieldView.getText().toString()
                        )
                    }
                }
            )
            textFieldView.setText(item.text ?: item.dynamicText)
        }
    }

    /**
     * The body is empty: the view keeps whatever watcher, key listener and text it already had.
     */
    object NoneInputHandler : InputHandler() {
        override fun handleInput(
            textFieldView: TextFieldView,
            item: TextFieldElement,
            listener: TextFieldDelegate.Listener?
        ) {
        }
    }

    companion object {
        /**
         * The else branch sends every InputType not listed above to NoneInputHandler.
         */
        fun getHandlerForInputType(inputType: InputType): InputHandler =
            when (inputType) {
                InputType.PHONE -> PhoneInputHandler
                InputType.PRICE -> PriceInputHandler
                InputType.DATE -> DateInputHandler
                InputType.MASK_NUMERIC -> MaskNumericInputHandler
                InputType.NUMERIC -> NumericInputHandler
                InputType.DECIMAL -> DecimalInputHandler
                else -> NoneInputHandler
            }
    }
}
