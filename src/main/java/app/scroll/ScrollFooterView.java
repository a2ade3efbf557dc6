/*
 * Wraps the given view in a ScrollContainer and marks it with the FooterMarker interface.
 */
package app.scroll;

import android.annotation.SuppressLint;
import android.view.View;

import app.scrollcore.ScrollContainer;
import app.scrollparts.FooterMarker;

@SuppressLint("ViewConstructor")
public final class ScrollFooterView extends ScrollContainer implements FooterMarker {
  public ScrollFooterView(View view) {
    super(view);
  }

}
