/*
 * Copies a client's passport fields onto a ClientInfoRequest through copy, returning a new request
 * with all other fields kept, so it can run as one step inside CompositeInfoStrategy.
 */
package com.veltario.models.data.client.clientinfostrategies

import com.veltario.models.data.client.Client
import com.veltario.models.data.client.ClientInfoRequest

class PassportInfoStrategy() : ClientInfoStrategy {
    override fun fillInfo(client: Client, request: ClientInfoRequest): ClientInfoRequest {
        // The separate passportSeries and passportNumber fields and the combined
        // passportSeriesNumber field are each copied from their own client property.
        // passportRegistrationAddress lands in passportRegistrationAddressText, and all values
        // replace what earlier steps wrote.
        return request.copy(
            passportRegistrationType = client.passportRegistrationType,
            passportAuthority = client.passportAuthority,
            passportDateOfIssue = client.passportDateOfIssue,
            passportDateOfExpiry = client.passportDateOfExpiry,
            passportAuthorityDepartmentCode = client.passportAuthorityDepartmentCode,
            passportSeries = client.passportSeries,
            passportNumber = client.passportNumber,
            passportPlaceOfBirth = client.passportPlaceOfBirth,
            passportRegistrationAddressText = client.passportRegistrationAddress,
            passportPersonalCode = client.passportPersonalCode,
            passportSeriesNumber = client.passportSeriesNumber
        )
    }

}
