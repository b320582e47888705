/*
 * Saved state that carries String-keyed Bundles in extendableStates alongside the parent state,
 * and can be written to and rebuilt from a Parcel. The parcel holds the parent part first, then
 * the pair count, the key array and the Bundle array, with keys[i] paired to values[i]. CREATOR
 * builds instances with or without a class loader.
 */
package app.savedstate;

import a.f.h;
import a.j.a.a_2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ExtendableSavedState extends a_2 {

  public final h<String, Bundle> extendableStates;

  public ExtendableSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    // The read order must match writeToParcel: count, then keys, then Bundles. With a count of 0,
    // both arrays are empty and no pairs are added.
    int size = source.readInt();
    String[] keys = new String[size];
    source.readStringArray(keys);
    Bundle[] values = new Bundle[size];
    source.readTypedArray(values, Bundle.CREATOR);
    extendableStates = new h<>(size);
    for (int i = 0; i < size; i++) {
      extendableStates.put(keys[i], values[i]);
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(b_4, flags);
    // Entries are copied by index i from 0 to count minus 1, so keys[i] and values[i] always come
    // from the same pair.
    int size = extendableStates.d_3;
    dest.writeInt(size);
    String[] keys = new String[size];
    Bundle[] values = new Bundle[size];
    for (int i = 0; i < size; i++) {
      keys[i] = extendableStates.c(i);
      values[i] = extendableStates.e(i);
    }
    dest.writeStringArray(keys);
    dest.writeTypedArray(values, 0);
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
            + Integer.toHexString(System.identityHashCode(this))
            + " states="
            + extendableStates
            + "}";
  }

  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
          new ClassLoaderCreator<ExtendableSavedState>() {
            @Override
            public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
              return new ExtendableSavedState(source, loader);
            }

            @Override
            public ExtendableSavedState createFromParcel(Parcel source) {
              return new ExtendableSavedState(source, null);
            }

            @Override
            public ExtendableSavedState[] newArray(int size) {
              return new ExtendableSavedState[size];
            }
          };
}
