/*
 * Adds no members, so its behaviour comes from OpaInteractor alone.
 */
package com.mirarel.business.opa

import com.quararo.objects.opa.OpaInteractor

class OpaInteractorImpl : OpaInteractor {

}
