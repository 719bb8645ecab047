/*
 * Strategy whose fillInfo returns the given request as it is, adding no client fields.
 */
package com.veltario.models.data.client.clientinfostrategies

import com.veltario.models.data.client.Client
import com.veltario.models.data.client.ClientInfoRequest

class LegalInfoStrategy() : ClientInfoStrategy {
    override fun fillInfo(client: Client, request: ClientInfoRequest): ClientInfoRequest {
        return request
    }

}
