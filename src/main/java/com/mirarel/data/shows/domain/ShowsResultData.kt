/*
 * Carries one show result, with every field nullable and only the comments readable outside.
 */
package com.mirarel.data.shows.domain

/**
 * Status and impression are private, yet still count in equals, hashCode and toString.
 */
data class ShowsResultData(
    private val status: String?,
    private val impression: String?,
    val comments: List<String>?,
    val userComment: String?,
)
