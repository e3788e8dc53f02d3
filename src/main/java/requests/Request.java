/*
 * Writes itself into a Parcel, using the flags given to writeToParcel.
 */
package requests;

import android.os.Parcel;

/**
 * What a remote call sends, written into the call's parcel.
 */
public interface Request {
    void writeToParcel(Parcel dest, int flags);
}
