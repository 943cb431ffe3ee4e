/*
 * Parcelable creator for AudioItem. It reads nothing from the parcel, and newArray only sizes a
 * typed array.
 */
package finance.adfallback;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel source) {
        return new AudioItem((byte)0);
    }
    
    @Override
    public final Object[] newArray(final int size) {
        return new AudioItem[size];
    }
}
