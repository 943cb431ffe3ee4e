/*
 * A class without members, constructible only through the byte constructor, which delegates to the
 * private one.
 */
package finance.adfallback;

public final class SyntheticToken
{
    private SyntheticToken() {
    }
    
    SyntheticToken(final byte b) {
        this();
    }
}
