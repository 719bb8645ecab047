/*
 * Geometry helpers over MapKit points: a bounding box for a point list, index-based thinning of a
 * list, and checks and lookups that match YandexMapPoint entries against one another, against
 * cluster placemarks or against a target point. All are stateless companion functions.
 * SelectAreaDelegate runs approximationPointAlgorithm before ConvexHull, and the cluster helpers
 * compare coordinates through isEquivalentTo.
 */
package com.quararo.map.algorithm

import com.quararo.map.view.YandexMapPoint
import com.quararo.map.view.isEquivalentTo
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.Cluster
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

class CommonAlgorithm {

    companion object {
        /**
         * Makes a single pass that widens the min and max latitude and longitude, starting from
         * the first point. An empty list makes first() throw NoSuchElementException.
         */
        fun getBounds(listPoint: List<Point>): BoundingBox {
            var minLat = listPoint.first().latitude
            var maxLon = listPoint.first().longitude
            var maxLat = listPoint.first().latitude
            var minLon = listPoint.first().longitude
            listPoint.forEach { point ->
                if (minLat > point.latitude) {
                    minLat = point.latitude
                }
                if (maxLat < point.latitude) {
                    maxLat = point.latitude
                }
                if (maxLon < point.longitude) {
                    maxLon = point.longitude
                }
                if (minLon > point.longitude) {
                    minLon = point.longitude
                }
            }
            // South-west and north-east corners
            return BoundingBox(Point(minLat, minLon), Point(maxLat, maxLon))
        }

        /**
         * Keeps every step-th point, starting at index 0, where step is the list size divided by
         * maxPoint using integer division. For example, 120 points with maxPoint 50 give step 2,
         * which keeps indices 0, 2, ..., 118, so 60 points come back and the result can exceed
         * maxPoint. A list shorter than maxPoint is copied whole.
         */
        fun approximationPointAlgorithm(listPoint: List<Point>, maxPoint: Int): MutableList<Point> {
            val step: Int = if (listPoint.size < maxPoint) {
                1
            } else {
                (listPoint.size / maxPoint).toDouble().roundToInt()
            }
            val result: MutableList<Point> = mutableListOf()
            listPoint.forEachIndexed { index, point ->
                if (index % step == 0) {
                    result.add(point)
                }
            }
            return result
        }

        /**
         * Reports whether every point falls on the same spot once latitude and longitude are
         * rounded to four decimals, since accuracy is 10000. For example, 55.75123 becomes
         * rint(557512.3) / 10000 = 55.7512. Every entry, including the first, is compared with the
         * rounded first point, and an empty list throws from first().
         */
        fun isSingleCluster(yandexMapPoints: List<YandexMapPoint>): Boolean {
            var accuracy = 10000.0
            val list: MutableList<Pair<Long, Point>> = mutableListOf()
            yandexMapPoints.forEach { call ->
                list.add(Pair(call.id, call.point))
            }
            val point1 = yandexMapPoints
                .first()
                .let { Point(Math.rint(it.point.latitude * accuracy) / accuracy,Math.rint(it.point.longitude* accuracy) / accuracy) }
            return list.all {
                val point2 =
                    Point(Math.rint(it.second.latitude * accuracy) / accuracy, Math.rint(it.second.longitude * accuracy) / accuracy)
                isEqualsPoints(point1,point2)
            }
        }

        private fun isEqualsPoints(point1:Point,point2:Point):Boolean{
            return point1.isEquivalentTo(point2)
        }

        /**
         * Returns the entries whose point matches the geometry of any placemark in the cluster,
         * using isEquivalentTo, and keeps them in listPoint's order. Each entry is checked against
         * every placemark, so the cost is entries times placemarks.
         */
        fun getClusterPoints(
            cluster: Cluster,
            listPoint: List<YandexMapPoint>,
        ): List<YandexMapPoint> {
            val list = mutableListOf<Point>()
            cluster.placemarks.forEach { placemark ->
                list.add(placemark.geometry)
            }
            val result: MutableList<YandexMapPoint> = mutableListOf()
            listPoint.forEach { callPoint ->
                if (list.any {
                        val point = callPoint.point
                        it.isEquivalentTo(point)
                    }) {
                    result.add(callPoint)
                }
            }
            return result
        }

        /**
         * Scans the list once and keeps the entry with the smallest distance. On a tie the earlier
         * entry stays, because only a strictly smaller distance replaces it.
         */
        fun findNearestPoint(
            objectPoint: Point,
            listPoints: List<YandexMapPoint>,
        ): YandexMapPoint {
            var closestPoint: YandexMapPoint? = null
            var minDistance = Double.MAX_VALUE

            for (point in listPoints) {
                val distance = distanceSquared(point.point, objectPoint)
                if (distance < minDistance) {
                    closestPoint = point
                    minDistance = distance
                }
            }

            // An empty list returns a new YandexMapPoint with id 0 and a default-constructed Point
            // instead of null.
            return closestPoint ?: YandexMapPoint(0L, Point())
        }

        /**
         * Returns the square root of the summed squared differences, which is the Euclidean
         * distance in degrees with latitude and longitude treated as flat coordinates.
         */
        private fun distanceSquared(a: Point, b: Point): Double {
            return sqrt(
                (a.latitude - b.latitude)
                    .pow(2) + (a.longitude - b.longitude)
                    .pow(2)
            )
        }
    }
}
