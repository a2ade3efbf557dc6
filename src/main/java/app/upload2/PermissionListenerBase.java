package app.upload2;

import javax.inject.Singleton;

import common.BaseApplicationInjector;

/**
 * Adds no members of its own; subclasses implement BaseApplicationInjector directly.
 */
@Singleton
public abstract class PermissionListenerBase implements BaseApplicationInjector {
}
