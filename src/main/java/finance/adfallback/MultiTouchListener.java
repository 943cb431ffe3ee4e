/*
 * Receives each two-pointer update; returning true rebases the tracker's start on it.
 */
package finance.adfallback;

public interface MultiTouchListener {

    boolean onMultiTouch(MultiTouchTracker tracker);
}
