package com.mirarel.dataspace.searchhistory

import com.google.gson.annotations.SerializedName

/**
 * Класс полученного списока элеменотов истории поиск
 * */
data class SearchHistoryResponse(
    @SerializedName("params")
    val params: List<Params>,
    @SerializedName("createdAt")
    val createdAt: String
)
