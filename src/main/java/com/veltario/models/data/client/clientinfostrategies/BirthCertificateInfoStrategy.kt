/*
 * Copies a client's birth-certificate fields onto a ClientInfoRequest through copy, returning a
 * new request with every other field left as it was. It fits into CompositeInfoStrategy, which
 * passes each step's output on to the next.
 */
package com.veltario.models.data.client.clientinfostrategies

import com.veltario.models.data.client.Client
import com.veltario.models.data.client.ClientInfoRequest

class BirthCertificateInfoStrategy() : ClientInfoStrategy {
    override fun fillInfo(client: Client, request: ClientInfoRequest): ClientInfoRequest {
        // Client values are copied exactly as they are, replacing whatever the request held for
        // these fields; the registration address moves from birthCertificateRegistrationAddress to
        // birthCertificateRegistrationAddressText.
        return request.copy(
            birthCertificateAuthority = client.birthCertificateAuthority,
            birthCertificateDateOfIssue = client.birthCertificateDateOfIssue,
            birthCertificateSeries = client.birthCertificateSeries,
            birthCertificateNumber = client.birthCertificateNumber,
            birthCertificateRecordNumber = client.birthCertificateRecordNumber,
            birthCertificatePlaceOfBirth = client.birthCertificatePlaceOfBirth,
            birthCertificateRegistrationType = client.birthCertificateRegistrationType,
            birthCertificateRegistrationAddressText = client.birthCertificateRegistrationAddress
        )
    }

}
