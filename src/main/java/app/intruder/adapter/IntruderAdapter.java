/*
 * Shows image files as grid cells, each with a decoded thumbnail and the file name, and runs a tap
 * and long-press selection mode over them. When selectionMode is off, a long-press turns it on and
 * selects that item, and a tap opens the image. While it is on, taps flip an item's selected flag
 * and background colour. Each change is reported to the activity through toggleSelection, which
 * records the selected paths and may switch selectionMode back off. Montage_All_IntruderActivity
 * passes its own list here, so the flags set by this adapter are the ones the activity reads.
 */
package app.intruder.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import app.intruder.model.ImageItem;
import fenratec.unknownphoto.selfie.intruder.montage.llc.R;
import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_All_IntruderActivity;

/**
 * Declared abstract, so callers create it as an anonymous subclass, even an empty one.
 */
public abstract class IntruderAdapter extends RecyclerView.d<IntruderAdapter.ItemViewHolder> {
    public LayoutInflater inflater;
    public Context context;
    public List<ImageItem> items;
    /**
     * Both click listeners read this to choose between opening and toggling, and the activity
     * clears it when the selection becomes empty.
     */
    public boolean selectionMode = false;
    public SelectionCallback listener;

    public IntruderAdapter(Context context, List<ImageItem> list, SelectionCallback selectionCallback) {
        this.items = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = selectionCallback;
    }

    /**
     * Only the list reference changes here; the items' selected flags are kept as they are, and
     * the activity calls this after changing them.
     */
    public void setItems(List<ImageItem> list) {
        this.items = list;
        this.a.a();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.d
    public int a() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.d
    public ItemViewHolder a(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent supplies layout params without the row being added
        // to it yet.
        return new ItemViewHolder(inflater.inflate(R.layout.item_gallery, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.d
    public void a(ItemViewHolder holder, int position) {
        ImageItem item = items.get(position);
        // A quarter of the photo's size is enough for a grid cell.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // For example, a 4000 by 3000 photo decodes at about 1000 by 750, because each side is
        // divided by 4.
        options.inSampleSize = 4;
        holder.thumbnail.setImageBitmap(BitmapFactory.decodeFile(item.path, options));
        holder.detailText.setText(new File(item.path).getName());
        // The colour is set again from the item's flag on every bind, so a reused holder never
        // keeps the previous item's highlight.
        holder.container.setBackgroundColor(item.selected ? context.getResources().getColor(R.color.colorPrimary) : Color.WHITE);
        // Fresh listeners capture this bind's position and holder, and they read
        // items.get(position) at click time.
        holder.container.setOnClickListener(new ItemClickListener(position, holder));
        holder.container.setOnLongClickListener(new ItemLongClickListener(position, holder));
    }


    public class ItemClickListener implements View.OnClickListener {
        public final int position;
        public final ItemViewHolder holder;

        public ItemClickListener(int position, ItemViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // Outside selection mode the context is cast to Montage_All_IntruderActivity, so the
            // adapter must be built with that activity as its context.
            if (!selectionMode) {
                ((Montage_All_IntruderActivity) context).openImage(position);
                return;
            }
            // The flag and colour are flipped first, because toggleSelection then reads the new
            // flag to decide whether to add or remove the path.
            if (items.get(this.position).selected) {
                this.holder.container.setBackgroundColor(Color.WHITE);
                items.get(this.position).selected = false;
            }
            else {
                this.holder.container.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                items.get(this.position).selected = true;
            }
            ((Montage_All_IntruderActivity) listener).toggleSelection(this.position);
        }
    }

    public class ItemLongClickListener implements View.OnLongClickListener {
        public final int position;
        public final ItemViewHolder holder;

        public ItemLongClickListener(int position, ItemViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override // android.view.View.OnLongClickListener
        public boolean onLongClick(View view) {
            // Only the first long-press starts selection mode; during the mode a long-press
            // changes nothing but still returns true.
            if (!selectionMode) {
                selectionMode = true;
                items.get(this.position).selected = true;
                ((Montage_All_IntruderActivity) listener).toggleSelection(position);
                this.holder.container.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            }
            // Returning true consumes the event, so the click listener does not also fire and
            // toggle the item straight back.
            return true;
        }
    }

    /**
     * Has no methods; the activity implements it, and the listeners cast listener back to
     * Montage_All_IntruderActivity to call toggleSelection.
     */
    public interface SelectionCallback {
    }

    /**
     * Looks up the icon, container and detail views once per inflated row, so binding does not
     * search the layout again.
     */
    public static class ItemViewHolder extends RecyclerView.y {
        public ImageView thumbnail;
        public LinearLayout container;
        public TextView detailText;

        public ItemViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.ivIcon);
            this.container = view.findViewById(R.id.llmain);
            this.detailText = view.findViewById(R.id.tvDetail);
        }
    }
}
