/*
 * Declares no members beyond the inherited class-name array lookup.
 */
package finance.adfallback;

public interface GalleryClassNamesProvider extends ClassNamesProvider {
}
