/*
 * Two screen orientations, portrait and landscape, with no extra state.
 */
package app.ui.orientation;

public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
