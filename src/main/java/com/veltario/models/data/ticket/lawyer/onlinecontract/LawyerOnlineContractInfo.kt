/*
 * Domain model of one contract participant that turns raw server flags into UI state. toUi derives
 * the signing status and the verification method, fills a fallback name, and builds a spaced phone
 * string from the prefix and the hidden phone through formatPhone.
 */
package com.veltario.models.data.ticket.lawyer.onlinecontract

import com.core.models.data.ticket.onlinecontract.MemberType
import com.core.models.data.ticket.ries.lawyerloaddocuments.LawyerStatus
import com.core.stuffs.numbers.isNotNullOrBlank
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R

data class LawyerOnlineContractInfo(
    private val id: Long,
    private val name: String?,
    private val type: MemberType,
    private val isSended: Boolean,
    private val isSigned: Boolean,
    private val prefix: String?,
    private val countryId: Long?,
    private val countryName: String?,
    private val hiddenPhone: String?
) {

    fun isSigned() = isSigned

    fun toUi(
        resourceManager: ResourceManager,
        isAllSignedBuyers: Boolean = false
    ): LawyerOnlineContractInfoUi {
        return LawyerOnlineContractInfoUi(
            id = id,
            name = name.takeIf { it.isNotNullOrBlank() } ?: resourceManager.getString(R.string.evaluation_ticket_no_data),
            type = type,
            statusSigned = when {
                // Signed is checked before sent, so a participant with both flags true shows as
                // SIGNED.
                isSigned -> {
                    LawyerStatus.SIGNED
                }
                isSended -> {
                    LawyerStatus.SENT_SIGNING
                }
                else -> {
                    LawyerStatus.NOT_SIGNED
                }
            },
            hiddenPhone = hiddenPhone?.let{
                // The prefix is prepended before formatting so the first space lands right after
                // it. For prefix "+7" and hidden phone "12345678", the result is "+7 1234 56 78".
                // With no prefix, position 0 gets a space, which trimStart then removes.
                formatPhone((prefix ?: "") + it, prefix ?: "").trimStart()
            },
            countryName = countryName,
            countryId = countryId,
            prefix = prefix,
            statusVerify = when {
                // A signed participant never needs verification. A buyer gets SMS only when
                // isAllSignedBuyers is true, and any other unsigned participant always gets SMS.
                isSigned -> StatusVerify.NONE
                type == MemberType.BUY && !isAllSignedBuyers -> StatusVerify.NONE
                else -> StatusVerify.SMS
            }
        )

    }

    // Inserts a space before the characters at these positions
    private fun formatPhone(phoneNumber: String, prefix: String): String {
        // For "+712345678" with prefix "+7", the positions are 2, 8 and 6. For very short numbers,
        // the positions can coincide or go negative; negative ones never match an index, and
        // duplicates add only one space.
        val hashtagPositions = listOf(
            prefix.length,
            phoneNumber.length - 2,
            phoneNumber.length - 4
        )

        return StringBuilder().apply {
            phoneNumber.forEachIndexed { index, char ->
                if (index in hashtagPositions) append(" ")
                append(char)
            }
        }.toString()
    }

}
