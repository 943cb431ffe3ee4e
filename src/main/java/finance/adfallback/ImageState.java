package finance.adfallback;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * An image and the user's transform on top of its fitted position, applied together later.
 */
final class ImageState {
    final Drawable image;
    private final Matrix transform;

    ImageState(final Drawable image, final Matrix transform) {
        this.image = image;
        this.transform = transform;
    }

    Matrix getTransform() {
        return transform;
    }
}
