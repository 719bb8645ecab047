/*
 * Builds a convex hull with a monotone-chain pass. The points are sorted by latitude, then one
 * chain is built going forward and a second going backward, and each pass pops points that fail
 * the ccw turn test. ccw checks whether the 2D cross product of (b - a) and (c - a) is positive.
 */
package com.quararo.map.algorithm

import com.yandex.mapkit.geometry.Point

class ConvexHull {

    companion object {
        fun ccw(a: Point, b: Point, c: Point): Boolean {
            return (b.latitude - a.latitude) * (c.longitude - a.longitude) >
                    (b.longitude - a.longitude) * (c.latitude - a.latitude)
        }

        fun calculate(p: MutableList<Point>): MutableList<Point> {
            // If there are no points
            if (p.isEmpty()) {
                return mutableListOf()
            }
            // Sort the points in place by latitude
            p.sortBy { it.latitude }

            val hull: MutableList<Point> = mutableListOf()

            p.forEach { point ->
                while (hull.size >= 2 && !ccw(hull[hull.size - 2], hull.last(), point)) {
                    hull.removeAt(index = hull.lastIndex)
                }
                hull.add(point)
            }
            // set minimum size of points for right turn
            val t = hull.size + 1

            // The condition hull.size >= t means the backward pass pops only points it added
            // itself, which keeps the forward chain intact. It starts at size - 2 because the last
            // point already ends the forward chain.
            for (i in p.size - 2 downTo 0) {
                val pointI = p[i]
                while (hull.size >= t && !ccw(hull[hull.size - 2], hull.last(), pointI)) {
                    hull.removeAt(index = hull.lastIndex)
                }
                hull.add(pointI)
            }
            // The backward pass ends by adding p[0] again, which already starts the hull, so that
            // duplicate is dropped. With one input point this leaves an empty list.
            hull.removeAt(index = hull.lastIndex)
            return hull
        }
    }
}
