package com.core.models.data.estate.description

/**
 * One parameter of an object sent for description generation: its name and its value.
 */
data class ObjectParamsPair(
    val name: String,
    val value: String
)
