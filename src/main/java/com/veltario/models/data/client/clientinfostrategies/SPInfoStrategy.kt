/*
 * Copies a client's self-employment data onto a ClientInfoRequest through copy, leaving all other
 * fields untouched.
 */
package com.veltario.models.data.client.clientinfostrategies

import com.veltario.models.data.client.Client
import com.veltario.models.data.client.ClientInfoRequest

class SPInfoStrategy() : ClientInfoStrategy {
    override fun fillInfo(client: Client, request: ClientInfoRequest): ClientInfoRequest {
        // isSelfEmployed takes the client's hasSP flag, while the three certificate fields copy
        // across under matching names.
        return request.copy(
            isSelfEmployed = client.hasSP,
            selfEmployedCertificateSeries = client.selfEmployedCertificateSeries,
            selfEmployedCertificateNumber = client.selfEmployedCertificateNumber,
            selfEmployedCertificateDateOfIssue = client.selfEmployedCertificateDateOfIssue
        )
    }

}
