/*
 * Maps each Direction ordinal to a case number: 1 for DOWN, 2 for UP, 3 for NONE, and 0 for any
 * other constant. A constant that is missing is caught and its entry skipped.
 */
package finance.adfallback;

final class DirectionSwitchMap {
    static final int[] $SwitchMap$finance$swfhn$Direction = new int[Direction.values().length];

    static {
        try {
            $SwitchMap$finance$swfhn$Direction[Direction.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$finance$swfhn$Direction[Direction.UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$finance$swfhn$Direction[Direction.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
