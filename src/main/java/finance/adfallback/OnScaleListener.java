package finance.adfallback;

public interface OnScaleListener {
    /**
     * Receives the scale factor of a pinch since its last update, about its focus.
     */
    boolean onScale(float scale, float focusX, float focusY);
}
