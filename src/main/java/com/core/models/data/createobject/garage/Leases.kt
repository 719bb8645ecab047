/*
 * Wraps the rent payment amount, which is sent under the JSON key pay.
 */
package com.core.models.data.createobject.garage

import com.google.gson.annotations.SerializedName

class Leases(@SerializedName("pay") private val pay: Float?)
