/*
 * Pairs a phone number with a uuid string, and CallViaRies holds a list of these pairs.
 */
package com.veltario.models.data.contacts

import androidx.annotation.Keep

@Keep
data class PhoneParam(
  val phone: String,
  val uuid: String
)
