/*
 * Request body whose single query string Gson serializes under the key "query".
 */
package com.core.models.data.dadata

import com.google.gson.annotations.SerializedName

class QueryRequest(@SerializedName("query") private val query: String)
