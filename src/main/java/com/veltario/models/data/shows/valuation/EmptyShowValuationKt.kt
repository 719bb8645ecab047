/*
 * Shared ShowValuation with every field null, so its isCommentsEmpty is true.
 */
@file:JvmName("EmptyShowValuationKt")

package com.veltario.models.data.shows.valuation

val emptyShowValuation = ShowValuation(null, null, null, null)
