/*
 * One ad integration error: toDb copies every entry, toUi shows only the first.
 */
package com.dorroro.ads.data.domain

data class AdsIntegrationError(
  val isNeedShow: Boolean?,
  val title: String?,
  val manual: String?,
)
