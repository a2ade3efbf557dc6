/*
 * Asks for runtime permissions on behalf of an activity and passes the answer to groups of
 * listeners. A caller sets the permission names with request, then calls ask. When every
 * permission is already granted, ask calls dispatch at once. Otherwise it posts an
 * AddFragmentTask, and the PermissionFragment reports back later through noopCallback, which also
 * ends in dispatch. dispatch wraps the three lists in a ListChanges and calls each listener group
 * in a fixed order. The listener lists are public, callers fill them, and nothing here removes
 * entries.
 */
package app.dispatch;

import com.bribemex.ui.base.BaseAppCompatActivity;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.dispatch.listeners.AddedListener;
import app.dispatch.listeners.ChangeListener;
import app.dispatch.listeners.LifecycleListener;
import app.dispatch.listeners.PreChangeListener;
import app.dispatch.listeners.RemovedListener;

public final class CallbackDispatcher {
    /**
     * Held weakly so a pending request does not keep a destroyed activity alive; ask does nothing
     * once the reference is cleared or the activity is finishing.
     */
    public final WeakReference activityRef;
    public final ArrayList pendingListeners = new ArrayList();
    public final ArrayList changeListeners = new ArrayList();
    public final ArrayList preChangeListeners = new ArrayList();
    public final ArrayList addedListeners = new ArrayList();
    public final ArrayList removedListeners = new ArrayList();
    public final ArrayList lifecycleListeners = new ArrayList();
    /**
     * Maps the fragment's result onto dispatch: the second list becomes ListChanges.added and the
     * third becomes ListChanges.removed, so hasAdded and hasRemoved reflect those two lists, not
     * the granted one.
     */
    public final PermissionFragment.LifecycleCallbacks noopCallback = new PermissionFragment.LifecycleCallbacks() {
        @Override
        public void onResult(ArrayList granted, ArrayList foreverDenied, ArrayList denied) {
            dispatch(granted, foreverDenied, denied);
        }
    };

    /** Sets the permissions that ask() requests (pendingListeners holds their names). */
    public final CallbackDispatcher request(String... permissions) {
        // Clearing first means each call sets the whole set; calling request twice keeps only the
        // second set of names.
        pendingListeners.clear();
        Collections.addAll(pendingListeners, permissions);
        return this;
    }

    /**
     * Asks for the pending permissions. When all are held already the answer is dispatched at
     * once; otherwise a PermissionFragment is added on the main thread and answers later.
     */
    public final void ask() {
        FragmentActivity activity = (FragmentActivity) activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ArrayList<String> missing = new ArrayList<>();
        for (Object permission : pendingListeners) {
            if (ContextCompat.checkSelfPermission(activity, (String) permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add((String) permission);
            }
        }
        // With nothing missing, every pending name goes in the first list and the other two stay
        // empty, so listeners take the no-change path: pre-change listeners and onNoChanges, then
        // change listeners.
        if (missing.isEmpty()) {
            dispatch(new ArrayList(pendingListeners), new ArrayList(), new ArrayList());
            return;
        }
        PermissionFragment fragment = PermissionFragment.newInstance(missing);
        // The callback is attached before the post, so the fragment has it when it answers; the
        // add itself runs later on the main thread, whichever thread ask was called on.
        fragment.callbacks = noopCallback;
        new Handler(Looper.getMainLooper()).post(new AddFragmentTask(activity, fragment));
    }

    /**
     * Pre-change listeners and onNoChanges run only when both lists are empty; then removed
     * listeners, then added listeners, then onChanges when either list is non-empty, and last
     * every change listener, which always runs. Example: added empty, removed holding one name
     * calls onRemoved, then onChanges, then the change listeners.
     */
    public final void dispatch(ArrayList all, ArrayList addedItems, ArrayList removedItems) {
        ListChanges listChanges = new ListChanges(all, addedItems, removedItems);
        if (listChanges.added.isEmpty() && listChanges.removed.isEmpty()) {
            Iterator preChangeIterator = this.preChangeListeners.iterator();
            while (preChangeIterator.hasNext()) {
                ((PreChangeListener) preChangeIterator.next()).onChanged(listChanges);
            }
            Iterator noChangesIterator = this.lifecycleListeners.iterator();
            while (noChangesIterator.hasNext()) {
                ((LifecycleListener) noChangesIterator.next()).onNoChanges();
            }
        }
        if (listChanges.hasRemoved()) {
            Iterator removedIterator = this.removedListeners.iterator();
            while (removedIterator.hasNext()) {
                ((RemovedListener) removedIterator.next()).onRemoved();
            }
        }
        if (listChanges.hasAdded()) {
            Iterator addedIterator = this.addedListeners.iterator();
            while (addedIterator.hasNext()) {
                ((AddedListener) addedIterator.next()).onAdded();
            }
        }
        if (listChanges.hasAdded() || listChanges.hasRemoved()) {
            Iterator changesIterator = this.lifecycleListeners.iterator();
            while (changesIterator.hasNext()) {
                ((LifecycleListener) changesIterator.next()).onChanges();
            }
        }
        Iterator changeIterator = this.changeListeners.iterator();
        while (changeIterator.hasNext()) {
            ((ChangeListener) changeIterator.next()).onChanged(listChanges);
        }
    }

    public CallbackDispatcher(BaseAppCompatActivity baseAppCompatActivity) {
        this.activityRef = new WeakReference(baseAppCompatActivity);
    }
}
