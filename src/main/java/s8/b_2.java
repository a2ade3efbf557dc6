package s8;

/**
 * A handle on a running subscription or resource; dispose releases it.
 */
public interface b_2 {
    void dispose();
}
