package app.scrollapi;

/**
 * Something that follows the offset of a scrolling header; the offset listener holds it.
 */
public interface OffsetCallback {
}
