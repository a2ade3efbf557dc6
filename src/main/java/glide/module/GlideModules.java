/*
 * Creates a GlideModule by reflection from a class name: it loads the class, builds it through its
 * declared no-argument constructor, and checks that the result is a GlideModule. A missing class
 * becomes an IllegalArgumentException; every construction failure becomes a RuntimeException that
 * names the class and keeps the original as cause; an object of the wrong type becomes a
 * RuntimeException that shows the object.
 */
package glide.module;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModules {
    // Loads the named class and creates it through its no-argument constructor.
    public static GlideModule instantiateModule(String className)
    {
        // Holds the loaded class first and the constructed object afterwards; only the constructed
        // object is type-checked.
        Object instance;
        Class clazz;

        try {
            clazz = Class.forName(className);
            instance = clazz;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        // throwInstantiationError always throws, so the "throw null" lines are never reached
        try {
            // A throwing constructor shows up as InvocationTargetException, a missing no-argument
            // one as NoSuchMethodException, and a non-accessible one as IllegalAccessException;
            // all four go to throwInstantiationError.
            instance = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
            throw null;
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
            throw null;
        }

        // A class that loads and constructs but does not implement GlideModule is rejected here.
        if (instance instanceof GlideModule)
            return (GlideModule) instance;
        else
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + instance);
    }

    /**
     * Declared void but always throws; each caller adds its own throw so that no catch block can
     * fall through.
     */
    public static void throwInstantiationError(Class<?> clazz, ReflectiveOperationException e)
    {
        // String.valueOf on a Class gives text such as "class a.b.C", which ends up in the
        // message.
        throw new RuntimeException("Unable to instantiate GlideModule implementation for ".concat(String.valueOf(clazz)), e);
    }
}
