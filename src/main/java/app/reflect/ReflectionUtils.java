/*
 * Runs class lookup, method lookup and method invocation by reflection so that each call returns
 * null instead of throwing. Every method first returns null if CrashSafeGuard.isCrashing is true
 * for this class. Expected reflection failures also give null, and any other Throwable goes to
 * CrashSafeGuard.handleThrowable before null is returned. A null result from invokeMethod can also
 * mean the method returned null or is void.
 */
package app.reflect;

import app.safety.CrashSafeGuard;
import app.util3.Intrinsics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectionUtils {
    public static final int NONE = 0;

    public static final Class<?> loadClass(final String name) {
        // Skip the call while the crash guard has this class disabled
        if (CrashSafeGuard.isCrashing(ReflectionUtils.class)) {
            return null;
        }
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException unused) {
            return null;
        } catch (Throwable th) {
            CrashSafeGuard.handleThrowable(ReflectionUtils.class, th);
            return null;
        }
    }

    /**
     * Finds a method declared on clazz itself, public or not, but not an inherited one; a missing
     * method gives null.
     */
    public static final Method findDeclaredMethod(Class<?> clazz, final String name, final Class<?>... argTypes) {
        if (CrashSafeGuard.isCrashing(ReflectionUtils.class)) {
            return null;
        }
        try {
            Intrinsics.checkParameter("args", argTypes);
            try {
                return clazz.getDeclaredMethod(name, Arrays.copyOf(argTypes, argTypes.length));
            } catch (NoSuchMethodException unused) {
                return null;
            }
        } catch (Throwable th) {
            CrashSafeGuard.handleThrowable(ReflectionUtils.class, th);
            return null;
        }
    }

    /**
     * Finds a public method, inherited ones included; a missing method gives null.
     */
    public static final Method findMethod(Class<?> clazz, final String name, final Class<?>... argTypes) {
        if (CrashSafeGuard.isCrashing(ReflectionUtils.class)) {
            return null;
        }
        try {
            Intrinsics.checkParameter("clazz", clazz);
            try {
                return clazz.getMethod(name, Arrays.copyOf(argTypes, argTypes.length));
            } catch (NoSuchMethodException unused) {
                return null;
            }
        } catch (Throwable th) {
            CrashSafeGuard.handleThrowable(ReflectionUtils.class, th);
            return null;
        }
    }

    public static final Object invokeMethod(final Method method, final Class<?> clazz, Object obj, final Object... args) {
        if (CrashSafeGuard.isCrashing(ReflectionUtils.class)) {
            return null;
        }
        try {
            Intrinsics.checkParameter("clazz", clazz);
            Intrinsics.checkParameter("method", method);
            Intrinsics.checkParameter("args", args);
            // A non-null target that is not an instance of clazz makes cast throw
            // ClassCastException, which reaches the outer catch. A null target is passed as is, as
            // static methods need.
            Object target = obj != null ? clazz.cast(obj) : obj;
            try {
                return method.invoke(target, Arrays.copyOf(args, args.length));
            } catch (IllegalAccessException | InvocationTargetException e) {
                return null;
            }
        } catch (Throwable th) {
            CrashSafeGuard.handleThrowable(ReflectionUtils.class, th);
            return null;
        }
    }
}
