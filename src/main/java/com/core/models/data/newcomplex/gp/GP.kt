/*
 * Domain record built from GPResponse; gp is its only non-null field, and four fields are private.
 */
package com.core.models.data.newcomplex.gp

data class GP(
    val gp: Long,
    val gpName: String?,
    private val districtId: Long?,
    private val districtName: String?,
    val builderId: Long?,
    val builderName: String?,
    private val newcomplexId: Long?,
    private val newcomplexName: String?
)
