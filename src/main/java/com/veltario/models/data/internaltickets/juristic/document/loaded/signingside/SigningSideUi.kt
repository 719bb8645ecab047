/*
 * Display model of a signing party built by SigningSide.toUi, which carries the derived
 * verification channel in statusVerify.
 */
package com.veltario.models.data.internaltickets.juristic.document.loaded.signingside

import com.veltario.models.mnemonic.document.SigningStatus

data class SigningSideUi(
  val id: Long,
  private val signingSideType: SigningSideType,
  val name: String,
  val signingStatus: SigningStatus?,
  val statusVerify: StatusVerify,
  val uuid: String?
)
