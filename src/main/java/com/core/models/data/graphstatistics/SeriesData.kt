/*
 * Same three-way grouping as Series, but over SourceGraph items, with no defaults.
 */
package com.core.models.data.graphstatistics

class SeriesData(
        val objectData: List<SourceGraph>,
        val districtData: List<SourceGraph>,
        val cityData: List<SourceGraph>
)
