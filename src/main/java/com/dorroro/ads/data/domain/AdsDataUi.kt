/*
 * Holds the display state of one ad row filled by AdsData.toUi. shouldShowButton and
 * isSelectObject are never set there, so they keep false.
 */
package com.dorroro.ads.data.domain

data class AdsDataUi(
  val uplexrObjectId: Long?,
  val uploadId: Long?,
  val title: String?,
  val subtitle: String?,
  val integrationErrorTitle: String? = null,
  val integrationErrorManual: String? = null,
  val additionalStatus: String?,
  val auction: String?,
  val shouldShowButton: Boolean = false,
  val shouldShowIntegrationError: Boolean? = false,
  val isSelectObject: Boolean = false,
  val isEditLock: Boolean = false,
  val isCanceledAd: Boolean = false,
)
