/*
 * Domain model of one signing party. toUi works out its verification channel in this order: signed
 * or not yet sent gives NONE, a seller gets SMS, and a buyer gets SMS only once all sellers have
 * signed.
 */
package com.veltario.models.data.internaltickets.juristic.document.loaded.signingside

import com.veltario.models.mnemonic.document.SigningStatus

data class SigningSide(
  val id: Long,
  val signingSideType: SigningSideType,
  private val name: String,
  val signingStatus: SigningStatus?,
  private val uuid: String?
) {
  fun toUi(isSentForSigning: Boolean, isAllSignedSellers: Boolean = false): SigningSideUi {
    return SigningSideUi(
      id = id,
      signingSideType = signingSideType,
      name = name,
      signingStatus = signingStatus,
      statusVerify = when {
        // This is checked first, so a signed party never gets SMS, whatever its side.
        signingStatus == SigningStatus.SIGNED || !isSentForSigning -> StatusVerify.NONE
        signingSideType == SigningSideType.SELLER -> StatusVerify.SMS
        signingSideType == SigningSideType.BUYER -> {
          when {
            // For example, an unsigned buyer on a sent document gets NONE with the default false,
            // and SMS when true.
            isAllSignedSellers -> StatusVerify.SMS
            else -> StatusVerify.NONE
          }

        }
        else -> StatusVerify.SMS
      },
      uuid = uuid
    )
  }
}
