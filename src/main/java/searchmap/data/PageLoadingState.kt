/*
 * Loading status of a slider page: loading, failed, or loaded.
 */
package searchmap.data

enum class PageLoadingState {
    LOADING, ERROR, LOADED
}
