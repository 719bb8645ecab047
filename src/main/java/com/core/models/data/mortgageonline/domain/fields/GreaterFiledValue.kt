/*
 * Wraps a single private integer value.
 */
package com.core.models.data.mortgageonline.domain.fields

class GreaterFiledValue(
    private val value: Int,
)
