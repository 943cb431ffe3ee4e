/*
 * Holds one SyntheticToken, created once when the class initializes.
 */
package finance.adfallback;

final class TokenHolder {
    public static final SyntheticToken token;
    
    static {
        token = new SyntheticToken((byte)0);
    }
}
