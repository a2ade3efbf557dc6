package a6;

/**
 * Rethrows the errors that no stream may swallow (the JVM's own failures); the rest are left to
 * the caller.
 */
public final class a_2 {
    private a_2() {
    }

    public static void D(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        }
        if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }
}
