/*
 * Declares an interface with no members, so implementers must provide nothing.
 */
package com.quararo.objects.opa

interface OpaInteractor {
}
