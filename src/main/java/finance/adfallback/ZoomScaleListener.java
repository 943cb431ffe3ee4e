/*
 * Applies pinch scale factors to the view's stored currentScale, clamped between 0.9 and the
 * maximum zoom, and marks the view as scaling so that long presses fire no long click.
 */
package finance.adfallback;

final class ZoomScaleListener implements OnScaleListener {
    final ImageViewTouch view;

    private ZoomScaleListener( ImageViewTouch view ) {
        this.view = view;
    }

    ZoomScaleListener( ImageViewTouch view, byte marker ) {
        this( view );
    }

    @Override
    public boolean onScale( float scale, float focusX, float focusY ) {
        view.scaleStarted = true;
        // A currentScale of 2 and a factor of 1.5 give 3, which the maximum zoom may then lower.
        float targetScale = view.currentScale * scale;
        targetScale = Math.min( view.getMaxZoom(), Math.max( targetScale, 0.9F ) );
        view.zoomTo( targetScale, focusX, focusY );
        view.currentScale = Math.min( view.getMaxZoom(), Math.max( targetScale, 0.9F ) );
        view.scaleState = 1;
        view.invalidate();

        return true;
    }

}
