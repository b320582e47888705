// Stand-in for AndroidX RecyclerView (not the library): a platform GridLayout holding one item view
// per position, created and bound by the adapter, rebuilt whenever the adapter says its data changed.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

public class RecyclerView extends GridLayout {
    private d adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean fixedSize) {
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        setColumnCount(layoutManager.spanCount);
    }

    public void setAdapter(d adapter) {
        this.adapter = adapter;
        adapter.a.view = this;
        bindAll();
    }

    @SuppressWarnings("unchecked")
    private void bindAll() {
        removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            y holder = adapter.a(this, 0);
            adapter.a(holder, i);
            addView(holder.itemView);
        }
    }

    /** The adapter: item count, creation and binding of item views. */
    public abstract static class d<VH extends y> {
        public final c a = new c();

        public abstract int a();

        public abstract VH a(ViewGroup parent, int viewType);

        public abstract void a(VH holder, int position);
    }

    /** Tells the view that the adapter's data changed. */
    public static class c {
        private RecyclerView view;

        public void a() {
            if (view != null) {
                view.bindAll();
            }
        }
    }

    public abstract static class y {
        public final View itemView;

        public y(View itemView) {
            this.itemView = itemView;
        }
    }
}
