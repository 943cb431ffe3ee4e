package finance.adfallback;

public final class Easing {
    /**
     * Cubic ease-out from 0 to {@code change} over {@code duration}.
     */
    public static float cubicEaseOut(float time, float change, float duration) {
        // t runs from -1 to 0. Halfway, t = -0.5, so the result is change * (1 - 0.125) = 0.875 *
        // change.
        float t = (time / duration) - 1.0f;
        float tSquared = t * t;
        return (change * ((t * tSquared) + 1.0f)) + 0.0f;
    }
}
