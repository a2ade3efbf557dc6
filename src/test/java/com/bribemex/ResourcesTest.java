package com.bribemex;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.feo.bribemex.prd.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's strings come from the resource APK that aapt links: no screen opens without them. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void readsAnAppStringByItsId() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("BribeMex", context.getString(R.string.app_name));
        assertEquals("com.feo.bribemex.prd", context.getPackageName());
    }
}
