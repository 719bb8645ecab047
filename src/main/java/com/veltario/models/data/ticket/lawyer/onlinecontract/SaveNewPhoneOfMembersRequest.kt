/*
 * Request body that wraps a list of ContactRequest entries under the JSON key members.
 */
package com.veltario.models.data.ticket.lawyer.onlinecontract

import com.google.gson.annotations.SerializedName

class SaveNewPhoneOfMembersRequest(@SerializedName("members") private val members: List<ContactRequest>)
