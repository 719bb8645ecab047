/*
 * Chains several ClientInfoStrategy steps so they act as one.
 */
package com.veltario.models.data.client.clientinfostrategies

import com.veltario.models.data.client.Client
import com.veltario.models.data.client.ClientInfoRequest

class CompositeInfoStrategy(private vararg val strategies: ClientInfoStrategy) :
    ClientInfoStrategy {
    /**
     * Folds left to right, so each step receives the previous step's result; with no strategies
     * the request comes back unchanged, and later steps win on any overlapping fields.
     */
    override fun fillInfo(client: Client, request: ClientInfoRequest): ClientInfoRequest =
        strategies.fold(request) { clientInfoRequest, strategy ->
            strategy.fillInfo(client, clientInfoRequest)
        }
}
