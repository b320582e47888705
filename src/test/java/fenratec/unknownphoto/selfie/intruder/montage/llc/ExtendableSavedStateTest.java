/*
 * Round-trips ExtendableSavedState through a Parcel twice. The first pass starts from a
 * hand-written parcel with no named states; the second carries two named bundles. The super state
 * bundle must survive both passes.
 */
package fenratec.unknownphoto.selfie.intruder.montage.llc;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.savedstate.ExtendableSavedState;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** Writes the state and reads it back through CREATOR, with or without a class loader. */
    private static ExtendableSavedState copy(ExtendableSavedState state, ClassLoader loader) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed, or the creator would start reading at the end of the
        // written data.
        parcel.setDataPosition(0);
        return loader == null ? ExtendableSavedState.CREATOR.createFromParcel(parcel)
                : ((Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR).createFromParcel(parcel, loader);
    }

    @Test
    public void namedBundlesAndTheSuperStateSurviveAParcel() {
        // Hand-built parcel: the super state as a parcelable, a count of 0, then an empty string
        // array and an empty bundle array.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(bundle("scroll", "12"), 0);
        parcel.writeInt(0);
        parcel.writeStringArray(new String[0]);
        parcel.writeTypedArray(new Bundle[0], 0);
        parcel.setDataPosition(0);
        // Copying again with the test's class loader exercises the ClassLoaderCreator branch of
        // copy.
        ExtendableSavedState empty = copy(ExtendableSavedState.CREATOR.createFromParcel(parcel), getClass().getClassLoader());
        assertEquals(0, empty.extendableStates.d_3);
        assertEquals("12", ((Bundle) empty.b_4).getString("scroll"));

        empty.extendableStates.put("fab", bundle("expanded", "true"));
        empty.extendableStates.put("sheet", bundle("state", "3"));
        // This copy passes no loader, so it exercises the plain createFromParcel branch.
        ExtendableSavedState full = copy(empty, null);
        Map<String, String> read = new HashMap<>();
        // Entries are gathered into a map, so the check does not depend on entry order. Each
        // bundle holds one key, so its first key's value is enough.
        for (int i = 0; i < full.extendableStates.d_3; i++) {
            Bundle value = full.extendableStates.e(i);
            read.put(full.extendableStates.c(i), value.getString(value.keySet().iterator().next()));
        }
        assertEquals(Map.of("fab", "true", "sheet", "3"), read);
        assertEquals("12", ((Bundle) full.b_4).getString("scroll"));
    }
}
