package app.scrollparts;

import app.widget.ScrollIgnoredView;

/** The footer of the pull-to-refresh layout, below the content. */
public interface FooterMarker extends ScrollIgnoredView {
}
