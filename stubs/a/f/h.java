// Stand-in for AndroidX collection's SimpleArrayMap (not the library): hands on to the platform ArrayMap.
package a.f;

import android.util.ArrayMap;

public class h<K, V> {
    private final ArrayMap<K, V> map;
    /** The number of entries. */
    public int d_3;

    public h(int capacity) {
        map = new ArrayMap<>(capacity);
    }

    public V put(K key, V value) {
        V old = map.put(key, value);
        d_3 = map.size();
        return old;
    }

    public K c(int index) {
        return map.keyAt(index);
    }

    public V e(int index) {
        return map.valueAt(index);
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
