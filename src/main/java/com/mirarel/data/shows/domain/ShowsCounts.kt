/*
 * Pairs the counts of future and past shows.
 */
package com.mirarel.data.shows.domain

data class ShowsCounts(val futureCount: Int, val pastCount: Int)
