/*
 * Maps one signing party from the Gson-parsed JSON into the domain SigningSide that the rest of
 * the signing flow uses.
 */
package com.veltario.models.data.internaltickets.juristic.document.loaded

import com.veltario.models.data.internaltickets.juristic.document.loaded.signingside.SigningSide
import com.veltario.models.data.internaltickets.juristic.document.loaded.signingside.SigningSideType
import com.veltario.models.mnemonic.document.SigningStatus
import com.google.gson.annotations.SerializedName

data class SigningSideResponse(
  @SerializedName("id")
  private val id: Long,
  @SerializedName("fullName")
  private val fullName: String,
  @SerializedName("signStatus")
  private val signStatusId: Long,
  @SerializedName("uuid")
  private val uuid: String?
) {
  /**
   * The payload has no side type, so the caller passes it in. The numeric status becomes a
   * SigningStatus through that type's index lookup.
   */
  fun toDomain(signingSideType: SigningSideType) = SigningSide(
    id = id,
    signingSideType = signingSideType,
    name = fullName,
    signingStatus = SigningStatus[signStatusId],
    uuid = uuid
  )
}
