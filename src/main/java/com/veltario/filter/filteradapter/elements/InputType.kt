/*
 * Seven kinds of text input an EditTextFilterElement can request.
 */
package com.veltario.filter.filteradapter.elements

enum class InputType {
    NUMERIC,
    PHONE,
    TEXT,
    EMAIL,
    TIME,
    NUMERIC_LIST,
    TEXT_NO_SUGGESTIONS
}
