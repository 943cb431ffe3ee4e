package finance.adfallback;

/**
 * The way an ad view slides out of sight once it has been shown.
 */
public enum Direction {
    DOWN,
    UP,
    NONE
}
