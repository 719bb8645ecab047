/*
 * Bundles a show date, two comments and a criteria list; every field is nullable and defaults to
 * null.
 */
package com.mirarel.featuresold.shows.detail.status

data class DateCommentData(
        val dateShow: String? = null,
        val comment: String? = null,
        val criteria: List<String>? = null,
        val realtorComment: String? = null
)
