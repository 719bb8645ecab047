/*
 * Sealed slider states: hidden, progress, an error with its cause, or content with items and page
 * state.
 */
package searchmap.data

sealed class MapSliderState{
    object Hidden: MapSliderState()
    object Progress: MapSliderState()
    class Error(val error: Throwable): MapSliderState()
    data class Content(val items: List<Any>, val pageState: PageLoadingState): MapSliderState()
}
