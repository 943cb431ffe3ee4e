// Stand-in for an ad network SDK that can't be had here: it never shows an ad.
package finance.adfallback;

final class TwelfthAdNetwork extends DisabledAdNetwork {
}
