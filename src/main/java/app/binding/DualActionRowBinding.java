/*
 * Binds a row of two actions under a LinearLayout root in one of two shapes: two Buttons with two
 * TextViews, or two ImageViews with a LinearLayout and a TextView. layoutType records which
 * constructor ran. The View-typed fields can hold either shape, so a concrete type has to be cast
 * after checking layoutType. getRoot returns the same LinearLayout as getRootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class DualActionRowBinding implements ViewBinding{
        // 0 for the button row, 1 for the image row
        public final int layoutType;
        @NonNull public final LinearLayout rootLayout;
        /**
         * Typed View, not Button, because shape 1 stores an ImageView here; it may be null in
         * either shape.
         */
        @Nullable public final View buttonFirst;
        @Nullable public final View buttonSecond;
        @Nullable public final TextView textFirst;
        /**
         * In shape 0 a TextView, in shape 1 the LinearLayout passed as textSecond.
         */
        @Nullable public final View textSecond;
        
        public DualActionRowBinding(
        @NonNull LinearLayout rootLayout,
        @Nullable Button buttonFirst,
        @Nullable Button buttonSecond,
        @Nullable TextView textFirst,
        @Nullable TextView textSecond
        ){
        this.layoutType = 0;
        this.rootLayout = rootLayout;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        }
        @NonNull
        public final LinearLayout getRootLayout(){
        return rootLayout;
        }
        @NonNull
        @Override
        public final View getRoot(){
        return getRootLayout();
        }
        /**
         * The last two parameters come in the opposite order to shape 0, textSecond before
         * textFirst, so positional callers must follow this order.
         */
        public DualActionRowBinding(
        @NonNull LinearLayout rootLayout,
        @Nullable ImageView buttonFirst,
        @Nullable ImageView buttonSecond,
        @Nullable LinearLayout textSecond,
        @Nullable TextView textFirst
        ){
        this.layoutType = 1;
        this.rootLayout = rootLayout;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.textSecond = textSecond;
        this.textFirst = textFirst;
        }
        }
