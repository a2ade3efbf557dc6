package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import com.feo.bribemex.prd.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login form inflates through DataBindingUtil as LoginActivity does, and its views are bound. */
@RunWith(RobolectricTestRunner.class)
public class LoginBindingTest {
    @Test
    public void inflatesTheLoginFormThroughTheMapper() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LoginBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_login, null, false);
        assertTrue(binding instanceof LoginBinding);
        assertEquals(R.id.btnLogin, binding.btnSubmit.getId());
        assertEquals(R.id.cetMobileNo, binding.edtFirst.getId());
        assertEquals(R.id.cetPassword, binding.edtSecond.getId());
        assertNotNull(binding.edtFirst.getEditText());
        assertNotNull(binding.toolbar);
        assertEquals(R.id.tvSignup, binding.tvThird.getId());
    }
}
