package app.dispatch;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Headless fragment that asks for runtime permissions for a CallbackDispatcher. The answer is
 * split three ways: granted, denied for good (the system will not show the prompt again) and
 * denied (it may be asked again); then the fragment removes itself.
 */
public final class PermissionFragment extends Fragment {
    private static final String KEY_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 23;

    /** Receives the split answer of one request. */
    public interface LifecycleCallbacks {
        void onResult(ArrayList granted, ArrayList foreverDenied, ArrayList denied);
    }

    public LifecycleCallbacks callbacks;
    private boolean asked;

    public static PermissionFragment newInstance(ArrayList<String> permissions) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList(KEY_PERMISSIONS, permissions);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!asked) {
            asked = true;
            ArrayList<String> permissions = requireArguments().getStringArrayList(KEY_PERMISSIONS);
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        ArrayList granted = new ArrayList();
        ArrayList foreverDenied = new ArrayList();
        ArrayList denied = new ArrayList();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else if (shouldShowRequestPermissionRationale(permissions[i])) {
                denied.add(permissions[i]);
            } else {
                foreverDenied.add(permissions[i]);
            }
        }
        if (callbacks != null) {
            callbacks.onResult(granted, foreverDenied, denied);
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
