/*
 * An empty final class with no fields or methods, only the default constructor.
 */
package finance.adfallback;

public final class EmptyHolder
{
}
