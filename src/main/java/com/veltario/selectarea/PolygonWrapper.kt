/*
 * Holds one PolygonStates value, exposed read-only as polygon.
 */
package com.veltario.selectarea

class PolygonWrapper(val polygon: PolygonStates)
