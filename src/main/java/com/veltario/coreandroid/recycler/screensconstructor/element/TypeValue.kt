/*
 * Sealed value of one of three shapes: a list of strings, a count, or a list of Mnemonic values;
 * both lists may be null.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.core.models.mnemonics.Mnemonic

sealed class TypeValue {
    data class Strings(val values: List<String>?): TypeValue()
    data class Count(val count: Int): TypeValue()
    data class Value(val values: List<Mnemonic>?): TypeValue()
}
