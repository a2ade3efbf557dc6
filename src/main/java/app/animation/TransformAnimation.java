package app.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * An animation that controls alpha, scale, translation, and rotation of a View
 * using properties which mirror the View's similarly-named transformation
 * parameters.
 */
public final class TransformAnimation extends Animation {
  /**
   * True below API 11. Build.VERSION.SDK is the string form, so it is parsed here.
   */
  public static final boolean legacySdk = Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB;

  /**
   * Weak keys let an entry disappear once its view is collected, so the map never keeps a view
   * alive.
   */
  public static final WeakHashMap<View, TransformAnimation> animations = new WeakHashMap<View, TransformAnimation>();

  /** Matrix used in computeBounds() */
  public final Matrix matrix = new Matrix();

  /** Reused destination bounds used in invalidateBounds() */
  public final RectF dirtyRect = new RectF();

  /** Previously recorded bounds of the view */
  public final RectF originalBounds = new RectF();

  /** Camera used for rotate3D animation */
  public final Camera camera = new Camera();

  /** The view on which the animation is acting */
  public final WeakReference<View> viewRef;

  public float rotationX;
  public float rotationY;
  public float rotationZ;
  public float alpha = 1;
  public float translationX;
  public float translationY;
  public float scaleX = 1;
  public float scaleY = 1;

  /**
   * A zero duration with fillAfter makes the transformation take effect at once and stay after the
   * animation ends.
   */
  public TransformAnimation(View view) {
    setDuration(0);
    setFillAfter(true);
    view.setAnimation(this);
    viewRef = new WeakReference<View>(view);
  }

  public static TransformAnimation getInstance(View view) {
    TransformAnimation animation = animations.get(view);
    // A cached instance is reused only while it is still the view's current animation; if
    // something replaced it, a new one is created and attached.
    if (animation == null || animation != view.getAnimation()) {
      animation = new TransformAnimation(view);
      animations.put(view, animation);
    }
    return animation;
  }

  /**
   * Calculates the bounds of the managed view into destBounds.
   */
  public final void computeBounds(RectF destBounds, View view) {
    // Starts from the untransformed local rect, maps it through the current transform, then shifts
    // it into parent coordinates.
    destBounds.set(0, 0, view.getWidth(), view.getHeight());
    matrix.reset();
    applyMatrix(view, matrix);
    matrix.mapRect(destBounds);
    destBounds.offset(view.getLeft(), view.getTop());

    // Straighten out negative width/height values
    if (destBounds.right < destBounds.left) {
      float swap = destBounds.right;
      destBounds.right = destBounds.left;
      destBounds.left = swap;
    }
    if (destBounds.bottom < destBounds.top) {
      float swap = destBounds.bottom;
      destBounds.bottom = destBounds.top;
      destBounds.top = swap;
    }
  }

  @Override
  public final void applyTransformation(float interpolatedTime, Transformation transformation) {
    // The view is held weakly; once it is gone the transformation is left untouched.
    View view = viewRef.get();
    if (view != null) {
      transformation.setAlpha(alpha);
      applyMatrix(view, transformation.getMatrix());
    }
  }

  /**
   * Invalidates the region of the parent covered by the view's current and previously recorded bounds.
   */
  public final void invalidateBounds() {
    View view = viewRef.get();
    if (view != null && view.getParent() != null) {
      RectF dirty = dirtyRect;
      computeBounds(dirty, view);
      // The union covers both the old and new positions so no trail is left. Rounding outward
      // keeps partial pixels, e.g. left 10.4 -> 10, right 20.2 -> 21.
      dirty.union(originalBounds);
      ((View) view.getParent()).invalidate((int) Math.floor(dirty.left), (int) Math.floor(dirty.top),
          (int) Math.ceil(dirty.right), (int) Math.ceil(dirty.bottom));
    }
  }

  /**
   * Sets the originalBounds to the current view position and size.
   */
  public final void updateBounds() {
    View view = viewRef.get();
    if (view != null) {
      computeBounds(originalBounds, view);
    }
  }

  /**
   * Rotation about the centre comes first, then scale, then translation. With a rotation set,
   * camera.getMatrix overwrites the matrix; otherwise the steps build on its existing contents.
   */
  public final void applyMatrix(View view, Matrix matrix) {
    // calc pivot
    float w = view.getWidth(), h = view.getHeight(), px, py;
    px = w / 2;
    py = h / 2;

    // compute transform matrix
    float rx = rotationX, ry = rotationY, rz = rotationZ;
    if (rx != 0 || ry != 0 || rz != 0) {
      Camera camera = this.camera;
      camera.save();
      camera.rotateX(rx);
      camera.rotateY(ry);
      // Negated so a positive rotationZ turns the same way as View rotation.
      camera.rotateZ(-rz);
      camera.getMatrix(matrix);
      camera.restore();

      // pre pivot
      matrix.preTranslate(-px, -py);
      // post pivot
      matrix.postTranslate(px, py);
    }
    //  apply scale
    float sx = scaleX, sy = scaleY;
    if (sx != 1 || sy != 1) {
      matrix.postScale(sx, sy);
      // Keeps the centre fixed while scaling, e.g. w=100, sx=2: scaling moves the centre from 50
      // to 100, and dx = -0.5*100 = -50 moves it back to 50.
      float dx = -(px / w) * ((w * sx) - w);
      float dy = -(py / h) * ((h * sy) - h);
      matrix.postTranslate(dx, dy);
    }
    // Applied last, so translation is in unscaled parent pixels.
    matrix.postTranslate(translationX, translationY);
  }
}
