/*
 * Robolectric tests that inflate layouts through DataBindingUtil under the app theme. The first
 * test pins the login layout's binding fields to their view ids, and the second inflates every
 * layout that DataBinderMapperImpl lists and expects a binding for each.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import com.feo.bribemex.prd.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login form inflates through DataBindingUtil as LoginActivity does, and its views are bound;
 * so does every layout that the app's mapper (DataBinderMapperImpl) builds a binding class for.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginBindingTest {
    @Test
    public void inflatesTheLoginFormThroughTheMapper() {
        // Wraps the application in AppTheme so the layouts' theme attributes resolve when
        // inflated.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LoginBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_login, null, false);
        assertTrue(binding instanceof LoginBinding);
        // The field names differ from the ids (btnSubmit is view btnLogin), and these checks pin
        // that mapping.
        assertEquals(R.id.btnLogin, binding.btnSubmit.getId());
        assertEquals(R.id.cetMobileNo, binding.edtFirst.getId());
        assertEquals(R.id.cetPassword, binding.edtSecond.getId());
        // edtFirst wraps an inner text field, which must exist.
        assertNotNull(binding.edtFirst.getEditText());
        assertNotNull(binding.toolbar);
        assertEquals(R.id.tvSignup, binding.tvThird.getId());
    }

    @Test
    public void everyMappedLayoutBuildsItsBinding() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        SparseIntArray layouts = com.bribemex.DataBinderMapperImpl.layoutIds;
        for (int i = 0; i < layouts.size(); i++) {
            // The layout's entry name becomes the assertion message, so a failure names the
            // layout.
            String name = context.getResources().getResourceEntryName(layouts.keyAt(i));
            // A null parent and false inflate the layout detached.
            assertNotNull(name, DataBindingUtil.inflate(LayoutInflater.from(context), layouts.keyAt(i), null, false));
        }
    }
}
