/*
 * Mutable icon request. Callers set iconId and callback after building it through the byte
 * constructor, which delegates to the private one.
 */
package finance.adfallback;

final class IconRequest {
    final IconLoader   loader;

    public int							    iconId;
    public DrawableCallback	callback;
    
    private IconRequest(IconLoader parent) {
        this.loader = parent;
    }

    IconRequest(IconLoader parent, byte b) {
        this(parent);
    }
}
