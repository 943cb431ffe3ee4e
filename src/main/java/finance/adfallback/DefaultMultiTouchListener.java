/*
 * Consumes every update, so the tracker rebases on each latest event.
 */
package finance.adfallback;

public class DefaultMultiTouchListener implements MultiTouchListener {

    @Override
    public boolean onMultiTouch(MultiTouchTracker tracker) {
        return true;
    }
}
