package finance.adfallback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no data through a Parcel: it writes nothing, and AudioItemCreator reads nothing.
 */
final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    AudioItem(final byte b) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
    }
}
