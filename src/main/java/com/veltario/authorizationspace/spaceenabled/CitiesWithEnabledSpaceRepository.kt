/*
 * Holds an Http client, an Android Context and key-value storage, but does not use them yet.
 */
package com.veltario.authorizationspace.spaceenabled

import android.content.Context
import com.dratatix.KeyValueStorage
import network.Http

class CitiesWithEnabledSpaceRepository constructor(
    private val http: Http,
    private val context: Context,
    private val keyValueStorage: KeyValueStorage
) {
    companion object
}
