/*
 * Implements ClientInfoStrategy for the abroad passport block, turning Client fields into
 * ClientInfoRequest fields.
 */
package com.veltario.models.data.client.clientinfostrategies

import com.veltario.models.data.client.Client
import com.veltario.models.data.client.ClientInfoRequest

/**
 * Copies only the abroad passport fields from Client; other request fields keep what earlier
 * strategies set.
 */
class AbroadPassportInfoStrategy() : ClientInfoStrategy {
    override fun fillInfo(client: Client, request: ClientInfoRequest): ClientInfoRequest {
        // copy builds a new request and leaves the passed one unchanged. Some names differ between
        // the two sides: SeriesAndNumber goes to PassportSeriesNumber, PersonalCode goes to
        // PersonalNumber, and AddressOfLiving goes to AddressOfLivingText.
        return request.copy(
            abroadPassportAuthority = client.abroadPassportAuthority,
            abroadPassportDateOfIssue = client.abroadPassportDateOfIssue,
            abroadPassportDateOfExpiry = client.abroadPassportDateOfExpiry,
            abroadPassportPassportSeriesNumber = client.abroadPassportSeriesAndNumber,
            abroadPassportPersonalNumber = client.abroadPassportPersonalCode,
            abroadPassportPlaceOfBirth = client.abroadPassportPlaceOfBirth,
            abroadPassportAddressOfLivingText = client.abroadPassportAddressOfLiving
        )
    }

}
