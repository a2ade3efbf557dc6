// Stand-in for the headless permission fragment of the runtime-permission helper that the
// minified build keeps under this name; the app asks for permissions through activity-result
// launchers, so this fragment only has to exist to be added.
package app.dispatch;

import androidx.fragment.app.Fragment;

public class PermissionFragment extends Fragment {
    /** Callbacks for the fragment's permission requests; all optional. */
    public interface LifecycleCallbacks {
    }
}
