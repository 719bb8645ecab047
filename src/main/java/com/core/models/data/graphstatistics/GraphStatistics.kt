/*
 * One price value recorded on a given date for a statistics graph.
 */
package com.core.models.data.graphstatistics

import java.util.Date

class GraphStatistics(val price: Int, val date: Date)
