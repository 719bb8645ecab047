package com.veltario.filter.generalsearch.elements

/**
 * A section header row of the general search list (SearchedHeaderDelegate shows its text).
 */
internal class SearchedHeaderElement(val text: String)
