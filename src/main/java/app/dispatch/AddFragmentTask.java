/*
 * Adds a PermissionFragment to an activity as a fragment with no view, under a fixed tag;
 * CallbackDispatcher.ask posts it to the main looper, so the transaction runs on the main thread.
 */
package app.dispatch;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class AddFragmentTask implements Runnable {
    public final FragmentActivity activity;
    public final PermissionFragment fragment;

    public AddFragmentTask(FragmentActivity fragmentActivity, PermissionFragment permissionFragment) {
        this.activity = fragmentActivity;
        this.fragment = permissionFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        backStackRecord.add(this.fragment, "PERMISSION_FRAGMENT_WEEEEE");
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, where plain commit would throw.
        backStackRecord.commitAllowingStateLoss();
    }
}
