package app.scrollparts;

import app.widget.ScrollIgnoredView;

/** The header of the pull-to-refresh layout, shown above the content while it is pulled down. */
public interface HeaderMarker extends ScrollIgnoredView {
}
