// Stand-in for AndroidX's AbsSavedState (not the library): a Parcelable over a super state.
package a.j.a;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    public final Parcelable b_4;

    public a_2(Parcel source, ClassLoader loader) {
        b_4 = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(b_4, flags);
    }
}
