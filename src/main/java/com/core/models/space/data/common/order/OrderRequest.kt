/*
 * Sealed family of Gson request bodies for sorting, where each variant pairs a field name with a
 * nullable predicate number.
 */
package com.core.models.space.data.common.order

import com.google.gson.annotations.SerializedName

sealed class OrderRequest {

    /**
     * Serializes the field name under the key "order", whereas NewComplex and CottageVillage
     * serialize it under "field".
     */
    class Object(
        @SerializedName("order")
        private val orderedField: String,

        @SerializedName("predicate")
        private val predicate: Int?
    ) : OrderRequest()

    class NewComplex(
        @SerializedName("field")
        private val orderedField: String,

        @SerializedName("predicate")
        private val predicate: Int?
    ) : OrderRequest()

    class CottageVillage(
        @SerializedName("field")
        private val orderedField: String,

        @SerializedName("predicate")
        private val predicate: Int?
    ) : OrderRequest()

}
