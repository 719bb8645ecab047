/*
 * Holds checked object ids split into valid, already existing and inactive.
 */
package com.mirarel.business.shows

class ObjectDoubles(
    private val valid: List<Long>,
    val alreadyExists: List<Long>,
    val inactive: List<Long>,
)
