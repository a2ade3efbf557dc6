/*
 * Empty abstract base implementing PermissionListener, marked with the javax.inject @Singleton
 * scope.
 */
package app.upload2;

import javax.inject.Singleton;

@Singleton
public abstract class PermissionListenerBase implements PermissionListener {
}
