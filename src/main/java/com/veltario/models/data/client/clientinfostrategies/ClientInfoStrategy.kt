/*
 * Contract for a step that takes a client and a request and returns the request with some client
 * fields filled in.
 */
package com.veltario.models.data.client.clientinfostrategies

import com.veltario.models.data.client.Client
import com.veltario.models.data.client.ClientInfoRequest

interface ClientInfoStrategy {
    fun fillInfo(client: Client, request: ClientInfoRequest): ClientInfoRequest
}
