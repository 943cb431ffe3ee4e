/*
 * Deferred call that applies a saved image state to the view, passing the state's image, its
 * transform and whether to animate.
 */
package finance.adfallback;

final class ZoomRunnable implements Runnable {
    final ImageViewTouchBase view;
    final ImageState zoomState;
    final boolean animate;
    
    ZoomRunnable( ImageViewTouchBase view, ImageState zoomState, boolean animate ) {
        this.view = view;
        this.zoomState = zoomState;
        this.animate = animate;
    }
        
    @Override
    public void run() {
        this.view.setImageState(
                this.zoomState.image, 
                this.zoomState.getTransform(), 
                this.animate );
    }
}
