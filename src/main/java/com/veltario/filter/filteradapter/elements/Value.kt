package com.veltario.filter.filteradapter.elements

import com.core.models.mnemonics.Mnemonic

/**
 * The chosen mnemonics of a two-line field; the row lists their names.
 */
data class Value(val values: List<Mnemonic>) : DoubleLineFilterElementParam()
