/*
 * Holds the values of the form for a show at another agency and turns them into a
 * CreateShowOtherAgencyRequest.
 */
package com.mirarel.featuresold.shows.createagencyshow

import com.mirarel.data.shows.CreateShowOtherAgencyInfoRequest
import com.mirarel.data.shows.CreateShowOtherAgencyRequest

class CreateAgencyShow(
    private var agencyId: Long? = null,
    private var agent: String? = null,
    private var address: String? = null,
    private var phoneNumber: String? = null,
    private var comment: String? = null
) {

    fun toRequest(): CreateShowOtherAgencyRequest {

        // A null or blank comment, agent or phone becomes null; for example, an agent of "  "
        // gives fio = null. The address is passed as it is, even when blank, and a null agencyId
        // gives id = null.
        return CreateShowOtherAgencyRequest(
            id = agencyId?.toString(),
            info = CreateShowOtherAgencyInfoRequest(
                comment = if (comment.isNullOrBlank()) null else comment,
                fio = if (agent.isNullOrBlank()) null else agent,
                phone = if (phoneNumber.isNullOrBlank()) null else phoneNumber
            ),
            address = address
        )
    }

}
