/*
 * Groups one realtor's name and id with their ads; the defaults give an empty holder.
 */
package com.dorroro.ads.data.domain

data class AdsRealtorDataUi(
    val realtorFullName: String? = null,
    val realtorId: Long? = null,
    val adsList: List<AdsDataUi> = emptyList()
)
