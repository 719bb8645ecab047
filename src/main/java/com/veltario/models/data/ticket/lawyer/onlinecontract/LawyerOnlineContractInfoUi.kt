/*
 * UI state for one participant. The defaults mean no phone, no country, an unchecked row and no
 * verification, and countryName is private, so callers can read only the other fields.
 */
package com.veltario.models.data.ticket.lawyer.onlinecontract

import com.core.models.data.ticket.onlinecontract.MemberType
import com.core.models.data.ticket.ries.lawyerloaddocuments.LawyerStatus
import com.core.stuffs.numbers.isNotNullOrBlank

data class LawyerOnlineContractInfoUi(
    val id: Long,
    val name: String,
    val type: MemberType,
    val statusSigned: LawyerStatus,
    val hiddenPhone: String? = null,
    val countryId: Long? = null,
    private val countryName: String? = null,
    val prefix: String? = null,
    val isChecked: Boolean = false,
    val statusVerify: StatusVerify = StatusVerify.NONE
) {
    /**
     * Checks the already formatted masked phone, which toUi leaves null when the server sent none.
     */
    fun hasPhone() = hiddenPhone.isNotNullOrBlank()
}
