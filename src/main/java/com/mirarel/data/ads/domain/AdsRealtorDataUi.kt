/*
 * Groups one realtor's name and id with their ads; every field defaults to empty.
 */
package com.mirarel.data.ads.domain

data class AdsRealtorDataUi(
    val realtorFullName: String? = null,
    val realtorId: Long? = null,
    val adsList: List<AdsDataUi> = emptyList()
)
