package t8;

import java.util.ArrayList;
import java.util.List;

/**
 * Several errors thrown together: the first is the cause, the others are attached as suppressed.
 */
public final class a_2 extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public final List<Throwable> exceptions;

    public a_2(Iterable<? extends Throwable> errors) {
        super(errors.iterator().hasNext() ? null : "no errors");
        List<Throwable> list = new ArrayList<>();
        for (Throwable error : errors) {
            list.add(error != null ? error : new NullPointerException("Throwable was null!"));
        }
        this.exceptions = list;
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                initCause(list.get(0));
            } else {
                addSuppressed(list.get(i));
            }
        }
    }

    @Override
    public String getMessage() {
        return exceptions.size() + " exceptions occurred.";
    }
}
