/*
 * Describes one single-line filter row: optional literal text or string resource, a text style,
 * icons before and after the text with optional tints, and a clickable flag. Instances are
 * assembled through the nested Builder, which collects values in its own fields and copies them
 * onto a new element in build. The element's setters are private, so nothing outside the class can
 * change its state once build returns. Equality and hashing cover the key and every display
 * property, so two elements built from the same inputs compare equal.
 */
package com.veltario.filter.filteradapter.elements

import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey

/**
 * Instances come only from Builder, which needs a key: the key is the element's identity.
 */
class SingleLineElement protected constructor(key: FilterElementKey) : FilterElement(key) {
    /**
     * Literal text; it and textRes can both be set, and both are kept as given.
     */
    var text: String? = null
        private set

    /**
     * Stays null unless withTextRes is called; that setter takes a non-null Int, so a builder
     * cannot clear it again.
     */
    @get:StringRes
    @StringRes
    var textRes: Int? = null
        private set

    /**
     * Is 0 when withTextStyle is never called, because the builder's field starts at 0.
     */
    @get:StyleRes
    @StyleRes
    var textStyleRes = 0
        private set

    @get:DrawableRes
    @DrawableRes
    var afterTextDrawable: Int? = null
        private set

    @get:DrawableRes
    @DrawableRes
    var beforeTextDrawable: Int? = null
        private set

    /**
     * Kept independently of afterTextDrawable, so a tint may be set without a drawable.
     */
    var afterTextDrawableTint: ColorDesc? = null
        private set

    var beforeTextDrawableTint: ColorDesc? = null
        private set

    var isClickable = false
        private set

    /**
     * Compares the key by reference and every other property by value; the same nine properties
     * feed hashCode, so equal elements also hash equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleLineElement) return false
        if (key !== other.key) return false
        if (text != other.text) return false
        if (textRes != other.textRes) return false
        if (textStyleRes != other.textStyleRes) return false
        if (afterTextDrawable != other.afterTextDrawable) return false
        if (beforeTextDrawable != other.beforeTextDrawable) return false
        if (afterTextDrawableTint != other.afterTextDrawableTint) return false
        if (beforeTextDrawableTint != other.beforeTextDrawableTint) return false
        if (isClickable != other.isClickable) return false
        return true
    }

    /**
     * Folds each property in the same order as equals with factor 31, adding 0 for null or false;
     * with only a key of hash k set, the result is k times 31 to the eighth power, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (textRes?.hashCode() ?: 0)
        result = 31 * result + textStyleRes.hashCode()
        result = 31 * result + (afterTextDrawable?.hashCode() ?: 0)
        result = 31 * result + (beforeTextDrawable?.hashCode() ?: 0)
        result = 31 * result + (afterTextDrawableTint?.hashCode() ?: 0)
        result = 31 * result + (beforeTextDrawableTint?.hashCode() ?: 0)
        result = 31 * result + (if (isClickable) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SingleLineElement(key=$key, text=$text, textRes=$textRes, textStyleRes=$textStyleRes, afterTextDrawable=$afterTextDrawable, beforeTextDrawable=$beforeTextDrawable, afterTextDrawableTint=$afterTextDrawableTint, beforeTextDrawableTint=$beforeTextDrawableTint, isClickable=$isClickable)"
    }

    /**
     * A var with a private setter so that build can assign it; the constructor argument gives its
     * first value.
     */
    override var key: FilterElementKey = key
        private set

    /**
     * Mutable and without synchronization, so the annotation confines it to the main thread; every
     * setter returns the same builder, which allows chained calls.
     */
    @MainThread
    class Builder {
        private var key: FilterElementKey? = null
        private var text: String? = null
        private var textRes: Int? = null
        private var textStyleRes = 0
        private var afterTextDrawable: Int? = null
        private var beforeTextDrawable: Int? = null
        private var afterTextDrawableTint: ColorDesc? = null
        private var beforeTextDrawableTint: ColorDesc? = null
        private var isClickable = false

        fun withTextStyle(@StyleRes textStyle: Int): Builder {
            textStyleRes = textStyle
            return this
        }

        fun withText(text: String?): Builder {
            this.text = text
            return this
        }

        fun withTextRes(@StringRes textRes: Int): Builder {
            this.textRes = textRes
            return this
        }

        fun withKey(key: FilterElementKey?): Builder {
            this.key = key
            return this
        }

        fun withAfterTextDrawable(@DrawableRes afterTextDrawable: Int?): Builder {
            this.afterTextDrawable = afterTextDrawable
            return this
        }

        fun withBeforeTextDrawable(@DrawableRes beforeTextDrawable: Int?): Builder {
            this.beforeTextDrawable = beforeTextDrawable
            return this
        }

        fun withAfterTextDrawableTint(afterTextDrawableTint: ColorDesc?): Builder {
            this.afterTextDrawableTint = afterTextDrawableTint
            return this
        }

        fun withBeforeTextDrawableTint(beforeTextDrawableTint: ColorDesc?): Builder {
            this.beforeTextDrawableTint = beforeTextDrawableTint
            return this
        }

        fun clickable(isClickable: Boolean): Builder {
            this.isClickable = isClickable
            return this
        }

        /**
         * requireNotNull throws IllegalArgumentException here if withKey was never called or was
         * given null.
         */
        protected fun createElement(): SingleLineElement {
            return SingleLineElement(requireNotNull(key))
        }

        /**
         * Copies the builder's current values onto a fresh element, so setter calls made on this
         * builder later affect only elements built after them.
         */
        fun build(): SingleLineElement {
            val element: SingleLineElement = createElement()
            key?.let { element.key = it }
            element.text = text
            element.textRes = textRes
            element.textStyleRes = textStyleRes
            element.afterTextDrawable = afterTextDrawable
            element.beforeTextDrawable = beforeTextDrawable
            element.afterTextDrawableTint = afterTextDrawableTint
            element.beforeTextDrawableTint = beforeTextDrawableTint
            element.isClickable = isClickable
            return element
        }
    }
}
