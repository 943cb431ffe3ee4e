/*
 * Four playback states, with ordinals in declaration order starting from Stopped.
 */
package finance.adfallback;

enum PlaybackState {
    Stopped,
    Preparing,
    Playing,
    Paused
}
