/*
 * Enumerates three map banner states: empty, unavailable coordinates, or draw.
 */
package searchmap.data

enum class MapBannerState {
    EMPTY,
    UNAVAILABLE_COORDINATES,
    DRAW
}
