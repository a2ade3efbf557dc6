/*
 * Plain view binding for a login form: a RelativeLayout root holding a submit button, a custom
 * login text field and a title. There is no inflate or bind method, so a caller must look up the
 * views and pass them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bribemex.ui.common.CustomLoginEditTextNew;

import androidx.viewbinding.ViewBinding;

public final class LoginFormBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final CustomLoginEditTextNew etLogin;
    @NonNull
    public final TextView tvTitle;

    public LoginFormBinding2(@NonNull RelativeLayout rootLayout, @NonNull Button btnSubmit,
        @NonNull CustomLoginEditTextNew etLogin, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.btnSubmit = btnSubmit;
        this.etLogin = etLogin;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
