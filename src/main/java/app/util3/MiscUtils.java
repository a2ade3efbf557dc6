/*
 * Gathers unrelated static helpers: set builders, binary searches over sorted int and long arrays,
 * argument checks, time-unit conversion, a child-view lookup, a JSON path builder, coroutine error
 * routing and reading a stored device-info answer from preferences. The class also acts as a
 * SupportSQLiteOpenHelper.Factory whose create builds a framework-backed open helper from the
 * configuration it is given. The only state the helpers share is the constant empty arrays and the
 * marker, so each can be called on its own in any order.
 */
package app.util3;

import android.view.View;
import android.view.ViewGroup;

import com.bribemex.data.model.UpdateDeviceInfoResponse;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import app.collections.EmptyReadOnlySet;
import app.collections.List;
import app.collections.builders.BackingMap;
import app.collections.builders.MutableSetBuilder;
import app.login.PreferencesProvider;
import kotlin.ExceptionsKt;
import kotlin.collections.MapsKt;
import app.coroutines.context.ExecutionContext;
import app.coroutines.threads.Marker;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.time.DurationScale;
import app.util.ErrorHandler;
import app.util.FallbackErrorHandler;
import app.work.TaskSnapshot;
import app.work.TaskSpec;

public class MiscUtils implements SupportSQLiteOpenHelper.Factory {
    /**
     * Shared zero-length arrays that callers can hand out instead of allocating new empty ones.
     */
    public static final Object[] emptyObjectArray = new Object[0];
    public static final int[] emptyIntArray = new int[0];
    public static final Marker NO_DECISION = new Marker("NO_DECISION");
    
    /**
     * Runs ensureMutable on the builder's backing map, then sets its readOnly flag, and returns
     * the same builder instance rather than a copy.
     */
    public static final MutableSetBuilder initMutable(MutableSetBuilder builder) {
        BackingMap backing = builder.backing;
        backing.ensureMutable();
        backing.readOnly = true;
        return builder;
    }
    
    public static final TaskSnapshot toSnapshot(TaskSpec spec) {
        Intrinsics.f("<this>", spec);
        return new TaskSnapshot(spec.id, spec.generation);
    }
    
    /**
     * Sends a coroutine error to the ErrorHandler found in the context, or to FallbackErrorHandler
     * when there is none. If that handler throws a different throwable, the fallback receives a
     * RuntimeException that wraps it and carries the original error as suppressed. If the handler
     * rethrows the same error, the fallback gets it unchanged.
     */
    public static final void handleCoroutineException(ExecutionContext context, Throwable error) {
        try {
            ErrorHandler handler = context.get(ErrorHandler.Key.INSTANCE);
            if (handler != null) {
                handler.handle(context, error);
                return;
            }
        } catch (Throwable handlerError) {
            if (error != handlerError) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                ExceptionsKt.addSuppressed(runtimeException, error);
                error = runtimeException;
            }
            FallbackErrorHandler.handle(context, error);
            return;
        }
        FallbackErrorHandler.handle(context, error);
    }
    
    /**
     * Chooses the set by element count. No elements give the shared empty set, one gives an
     * immutable singleton, and more go into a LinkedHashSet presized by mapCapacity.
     */
    public static final Set setOf(Object... elements) {
        Set result;
        if (elements.length <= 0 || elements.length == 0) {
            result = EmptyReadOnlySet.INSTANCE;
        } else if (elements.length != 1) {
            LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(elements.length));
            List.copyToArrayOfAny(linkedHashSet, elements);
            result = linkedHashSet;
        } else {
            result = Collections.singleton(elements[0]);
            Intrinsics.e("singleton(element)", result);
        }
        return result;
    }
    
    // Returns the index of value, or the bitwise complement of its insertion point.
    public static int binarySearch(int size, int value, int[] array) {
        int midValue;
        // Only the first size entries are searched, and they must be sorted ascending. Searching 5
        // in {1,3,7}: mid 1 (3<5) sets low to 2, mid 2 (7>5) sets high to 1, and the loop ends
        // returning ~2, which is -3.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows int.
            int mid = (low + high) >>> 1;
            midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }
    
    /**
     * Runs the same search over a long array, with the arguments in the order array, size, value.
     * A hit returns its index, a miss returns the complement of the insertion point; a value below
     * every entry gives ~0, which is -1.
     */
    public static int binarySearchLong(long[] array, int size, long value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return ~low;
    }
    
    /**
     * Throws IllegalArgumentException with message when condition is false. The message comes
     * first in the argument list, and callers build it even when the check passes.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
    
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }
    
    public static final long convertTime(long value, DurationScale sourceUnit, DurationScale targetUnit) {
        Intrinsics.f("sourceUnit", sourceUnit);
        Intrinsics.f("targetUnit", targetUnit);
        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
        // on overflow; for example, 1500 milliseconds converted to seconds gives 1.
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }
    
    // Looks up the id in each direct child of a view group, skipping the group itself.
    public static View findViewByIdDeep(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // findViewById on a child also checks that child itself and all its descendants, so
            // the first match in child order wins. A view that is not a ViewGroup returns null
            // even when its own id matches.
            View found = viewGroup.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
    
    /**
     * Renders a JSON path from parallel arrays over the first size entries. Modes 1 and 2 append
     * [index], modes 3 to 5 append a dot and the name (only the dot when the name is null), and
     * any other mode adds nothing. For example, modes {1,3}, indices {2,0} and names {null,"id"}
     * give "$[2].id".
     */
    public static String buildJsonPath(int size, int[] pathModes, int[] pathIndices, String[] array) {
        StringBuilder sb = new StringBuilder();
        sb.append('$');
        for (int i = 0; i < size; i++) {
            int mode = pathModes[i];
            if (mode == 1 || mode == 2) {
                sb.append('[');
                sb.append(pathIndices[i]);
                sb.append(']');
            } else if (mode == 3 || mode == 4 || mode == 5) {
                sb.append('.');
                String name = array[i];
                if (name != null) {
                    sb.append(name);
                }
            }
        }
        return sb.toString();
    }
    
    public static final HashSet hashSetOf(Object... elements) {
        // The set is presized by mapCapacity for the element count. Unlike setOf, zero or one
        // element still yields a new mutable HashSet, and insertion order is not kept.
        HashSet hashSet = new HashSet(MapsKt.mapCapacity(elements.length));
        List.copyToArrayOfAny(hashSet, elements);
        return hashSet;
    }
    
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
            return new FrameworkSQLiteOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery);    }

    /**
     * DeleteAccountActivity: the device-info answer that BaseApplication.Helper keeps in the secure
     * preferences under key (KeyUtils.DEVICE_INFO), read back as an UpdateDeviceInfoResponse; null
     * when none is stored.
     */
    public static Object parseConfigResponse(String key) {
        PreferencesProvider provider = PreferencesProvider.instance;
        // A missing provider or prefs gives an empty string, which, like an empty stored value,
        // makes the method return null below.
        String json = provider != null && provider.prefs != null ? provider.prefs.getString(key, "") : "";
        if (json == null || json.isEmpty()) {
            return null;
        }
        // A new Gson instance parses on every call, and malformed JSON makes fromJson throw
        // instead of returning null.
        return new Gson().fromJson(json, UpdateDeviceInfoResponse.class);
    }
}
