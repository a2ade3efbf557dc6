/*
 * Wraps the given view in a ScrollContainer and marks it with the HeaderMarker interface.
 */
package app.scroll;

import android.annotation.SuppressLint;
import android.view.View;

import app.scrollcore.ScrollContainer;
import app.scrollparts.HeaderMarker;

@SuppressLint("ViewConstructor")
public final class ScrollHeaderView extends ScrollContainer implements HeaderMarker {
  public ScrollHeaderView(View view) {
    super(view);
  }

}
