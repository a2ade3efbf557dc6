/*
 * Holds a set of Disposables that can be disposed together, creating the set lazily on the first
 * add. Once dispose has run the container stays disposed: later adds dispose their argument at
 * once and return false, and removes return false. add, remove and dispose read the volatile flag
 * before taking the lock and again inside it, so calls made after disposal skip synchronization.
 * delete calls remove and disposes the item only when remove found it.
 */
package app.disposables;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A disposable container that can hold onto multiple other disposables and offers O(1) add and removal complexity.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Stays null until the first successful add, and dispose sets it back to null.
     */
    public OpenHashSet<Disposable> disposables;

    /**
     * Volatile so that the checks made outside the lock see a dispose performed on another thread.
     */
    public volatile boolean disposed;

    @Override
    public boolean add(Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("d is null");
        }
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = this.disposables;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        this.disposables = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed, so the new item is disposed
        // immediately rather than kept.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the set detached under the lock, and the children are disposed
            // after the lock is released. Any add that races with that loop therefore disposes its
            // own argument.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        if (set != null) {
            Object[] keys = set.d;
            List errors = null;
            // Slots that hold no Disposable, including empty slots, are skipped.
            for (Object obj : keys) {
                if (obj instanceof Disposable) {
                    Disposable disposable = (Disposable) obj;
                    try {
                        disposable.dispose();
                    } catch (Throwable ex) {
                        // One failing child does not stop the rest. A single error is rethrown
                        // through ExceptionHelper.wrapOrThrow, and several are thrown together as one CompositeException.
                        io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                        if (errors == null) {
                            errors = new ArrayList();
                        }
                        errors.add(ex);
                    }
                }
            }
            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                }
                throw new io.reactivex.exceptions.CompositeException(errors);
            }
        }
    }

    @Override
    public boolean remove(Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("Disposable item is null");
        }
        boolean removed = false;
        // Once disposed there is nothing to remove, so false is returned without locking.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            OpenHashSet<Disposable> set = disposables;
            if (set != null) {
                boolean found = false;
                Object[] keys = set.d;
                int mask = set.a;
                // Open-addressing lookup with the set's own hash spreading.
                int hashCode = disposable.hashCode() * -1640531527;
                int index = (hashCode ^ (hashCode >>> 16)) & mask;
                Object obj = keys[index];
                if (obj != null) {
                    if (!obj.equals(disposable)) {
                        // Linear probing steps to the next slot, wrapping through the mask, until
                        // the item is found or an empty slot ends the search.
                        while (true) {
                            int next = (index + 1) & mask;
                            obj = keys[next];
                            if (obj == null) {
                                break;
                            }
                            if (obj.equals(disposable)) {
                                set.b(next, mask, keys);
                                found = true;
                                break;
                            }
                            index = next;
                        }
                    } else {
                        set.b(index, mask, keys);
                        found = true;
                    }
                }
                // An item that is not in the set, or a set that was never created, leaves removed
                // false.
                if (found) {
                    removed = true;
                }
            }
            return removed;
        }
    }
}
