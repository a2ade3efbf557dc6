package wheel;

/**
 * Listener that a wheel picker holds; when a scroll settles, the wheel hands its position to it.
 */
public interface OnItemSelectedListener {
}
