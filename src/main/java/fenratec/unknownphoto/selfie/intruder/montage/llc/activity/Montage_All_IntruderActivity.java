/*
 * Lists the image files in StorageConfig.imageDir in a two-column grid, newest name first, lets
 * the user select and delete them, and loads a native ad on the same screen. onCreate sets up the
 * views, starts the ad request and writes a preference. It then attaches the adapter and loads
 * files at once if read access to external storage is held; otherwise it asks for access and loads
 * in onRequestPermissionsResult. Selection lives in two places kept in step: the selected flag on
 * each ImageItem, set by the adapter's listeners, and selectedPaths, updated by toggleSelection
 * and the select-all checkbox. Deleting removes the selected files, asks the media scanner to
 * rescan, reloads the list and leaves selection mode.
 */
package fenratec.unknownphoto.selfie.intruder.montage.llc.activity;

import a.b.k.g;
import a.b.k.h;
import a.b.k.r;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.c.b.a.a.o;
import b.c.b.a.e.a.db2;
import b.c.b.a.e.a.dc2;
import b.c.b.a.e.a.kc2;
import b.c.b.a.e.a.p9;
import b.c.b.a.e.a.rb2;
import b.c.b.a.e.a.t3;
import b.c.b.a.e.a.z0;
import b.c.b.a.e.a.zb2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import app.intruder.listeners.IntruderAdListener;
import app.intruder.listeners.NativeAdListener;
import app.intruder.adapter.IntruderAdapter;
import app.intruder.model.ImageItem;
import app.intruder.config.StorageConfig;
import fenratec.unknownphoto.selfie.intruder.montage.llc.R;
import fenratec.unknownphoto.selfie.intruder.montage.llc.custom.CustomTextView;

public class Montage_All_IntruderActivity extends h implements IntruderAdapter.SelectionCallback {
    public RelativeLayout contentLayout;
    public RecyclerView galleryRecycler;
    /**
     * This list is shared by reference with the adapter, and loadFiles appends to it.
     */
    public ArrayList<ImageItem> items;
    public SharedPreferences prefs;
    public RelativeLayout mainLayout;
    public CustomTextView emptyView;
    public CheckBox selectAllCheckBox;
    /**
     * Holds the paths of selected items; toggleSelection turns selection mode off whenever this
     * becomes empty.
     */
    public ArrayList<String> selectedPaths;
    public ImageView deleteButton;
    public CardView nativeAdCard;
    public LinearLayout nativeAdContainer;
    public RelativeLayout frameLayout;
    public IntruderAdapter adapter;
    public RelativeLayout topLayout;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_intruder_detail);

        this.frameLayout = findViewById(R.id.framelayout);

        // The frame is shown only when an active network exists and reports
        // connecting-or-connected, available and connected; a null network info leaves it hidden.
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected()) {
            connected = true;
        }

        if (connected) {
            this.frameLayout.setVisibility(View.VISIBLE);
        } else {
            this.frameLayout.setVisibility(View.GONE);
        }

        this.nativeAdCard = findViewById(R.id.cv_native_ad);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        NativeAdListener nativeAdListener = new NativeAdListener(this);

        Context applicationContext = getApplicationContext();
        String nativeAdId = getString(R.string.google_native_id);
        r.b(applicationContext, "context cannot be null");

        rb2 adsService = dc2.j.b_4;
        p9 adRequestParams = new p9();
        kc2 adLoaderBuilder = (kc2) new zb2(adsService, applicationContext, nativeAdId, adRequestParams).a(applicationContext, false);

        // Each RemoteException in the builder steps is logged and setup goes on, so a failed step
        // only drops that one option.
        try {
            adLoaderBuilder.a(new t3(nativeAdListener));
        } catch (RemoteException e) {
            b.c.b.a.b.l.d.d("Failed to add google native ad listener", e);
        }

        o.a_2 videoOptionsBuilder = new o.a_2();
        videoOptionsBuilder.a = false;
        o options = new o(videoOptionsBuilder, null);

        b.c.b.a.a.q.c_2.a_2 nativeOptionsBuilder = new b.c.b.a.a.q.c_2.a_2();
        nativeOptionsBuilder.e = options;
        b.c.b.a.a.q.c_2 nativeOptions = nativeOptionsBuilder.a();

        try {
            adLoaderBuilder.a(new z0(nativeOptions));
        } catch (RemoteException e) {
            b.c.b.a.b.l.d.d("Failed to specify native ad options", e);
        }


        IntruderAdListener intruderAdListener = new IntruderAdListener(this);

        try {
            adLoaderBuilder.b(new db2(intruderAdListener));
        } catch (RemoteException e) {
            b.c.b.a.b.l.d.d("Failed to set AdListener.", e);
        }

        // If building throws, adLoader stays null, and the next line's call throws a
        // NullPointerException.
        b.c.b.a.a.c_2 adLoader = null;
        try {
            adLoader = new b.c.b.a.a.c_2(applicationContext, adLoaderBuilder.y1());
        } catch (RemoteException e) {
            b.c.b.a.b.l.d.c("Failed to build AdLoader.", e);
        }
        adLoader.a(new b.c.b.a.a.d.a_2().a());


        deleteButton = findViewById(R.id.ivDelete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                g.a_2 builder = new g.a_2(Montage_All_IntruderActivity.this);
                builder.a_5.h = "Are you sure you want delete this?";
                builder.a_5.i = "YES";
                builder.a_5.j = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // items is emptied first because loadFiles appends; without this, every
                        // remaining photo would be listed twice.
                        items.clear();
                        for (int i = 0; i < selectedPaths.size(); i++) {
                            // A path whose file is already gone is not deleted, but it still gets
                            // a scan broadcast.
                            File file = new File(selectedPaths.get(i));
                            if (file.exists()) {
                                if (file.delete()) {
                                    System.out.println("file Deleted :" + selectedPaths.get(i));
                                    Log.e("file Deleted", selectedPaths.get(i));
                                } else {
                                    System.out.println("file not Deleted :" + selectedPaths.get(i));
                                    Log.e("file not Deleted", selectedPaths.get(i));
                                }
                            }
                            Uri uri = Uri.fromFile(file);
                            // From KITKAT on, each file is rescanned on its own; on older versions
                            // a mount broadcast for the whole external storage is sent, once per
                            // selected path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                intent.setData(uri);
                                sendBroadcast(intent);
                            } else {
                                sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                            }
                        }
                        // The reload builds new ImageItem objects, so every selected flag starts
                        // false.
                        loadFiles();


                        // loadFiles calls setItems only when files remain, so this call also
                        // refreshes the grid when the folder is now empty.
                        adapter.setItems(items);

                        // Selection mode is left and the selection is cleared, so the delete
                        // and select-all controls are hidden.
                        selectedPaths.clear();
                        deleteButton.setVisibility(View.GONE);
                        selectAllCheckBox.setVisibility(View.GONE);
                        adapter.selectionMode = false;
                        selectAllCheckBox.setChecked(false);

                    }
                };

                builder.a_5.k = "NO";
                builder.a_5.l = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                };
                builder.a().show();
            }
        });


        topLayout = findViewById(R.id.rlTop);

        galleryRecycler = findViewById(R.id.rvGallery);
        emptyView = findViewById(R.id.tvNoPhotesFound);
        mainLayout = findViewById(R.id.llmainlayout);
        contentLayout = findViewById(R.id.content_intruder_detail);
        selectAllCheckBox = findViewById(R.id.cbSelectAll);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        // commit writes synchronously.
        prefs = getSharedPreferences("ShowIntruder", MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("flow", "Intruder");
        edit.commit();
        this.items = new ArrayList<>();
        this.selectedPaths = new ArrayList<>();
        galleryRecycler.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        this.deleteButton.setVisibility(View.GONE);

        this.selectAllCheckBox.setVisibility(View.GONE);
        this.galleryRecycler.setHasFixedSize(false);
        this.galleryRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // IntruderAdapter is abstract, so an empty anonymous subclass is created. This activity
        // serves as both the context and the selection callback, which the adapter's casts need.
        this.adapter = new IntruderAdapter(this, this.items, this) {
        };
        this.galleryRecycler.setAdapter(this.adapter);

        // Without the permission, with or without a rationale, request code 1 is used, handled
        // in onRequestPermissionsResult.
        if (a.h.e.a_2.a(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            loadFiles();
        } else if (a.h.d.a_2.a(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            a.h.d.a_2.a(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
        } else {
            a.h.d.a_2.a(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
        }
        this.selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Iterator<ImageItem> it = items.iterator();
                // Checking adds every path not yet selected. Unchecking clears the selection only
                // when every item is selected, as when the user unchecks the box; a deselection in
                // toggleSelection unchecks it with one item fewer and keeps the rest.
                if (isChecked) {
                    // Example: with 3 items and one already selected, all 3 flags become true and
                    // only the 2 missing paths are added, so selectedPaths ends with 3 entries.
                    while (it.hasNext()) {
                        ImageItem item = it.next();
                        item.selected = true;
                        if (!selectedPaths.contains(item.path)) {
                            selectedPaths.add(item.path);
                        }
                    }
                } else if (selectedPaths.size() == items.size()) {
                    while (it.hasNext()) {
                        ImageItem item = it.next();
                        item.selected = false;
                        selectedPaths.remove(item.path);
                    }
                }
                Montage_All_IntruderActivity.this.adapter.setItems(Montage_All_IntruderActivity.this.items);
            }
        });
    }

    /**
     * Called by the adapter after it has flipped the item's flag, so the flag tells whether this
     * is a selection or a deselection.
     */
    public void toggleSelection(int position) {
        if (items.get(position).selected) {
            selectedPaths.add(items.get(position).path);
        } else {
            selectedPaths.remove(items.get(position).path);
            // Example: with 4 items all selected, deselecting one leaves 3 of 4, so the box is
            // unchecked and, by the select-all rule, the other 3 stay selected.
            selectAllCheckBox.setChecked(selectedPaths.size() == items.size());
        }
        // An empty selection ends selection mode and hides both controls; any selection shows
        // them, as after the long-press that starts the mode.
        if (selectedPaths.size() < 1) {
            this.adapter.selectionMode = false;
            this.deleteButton.setVisibility(View.GONE);
            this.selectAllCheckBox.setVisibility(View.GONE);
            return;
        }
        this.deleteButton.setVisibility(View.VISIBLE);
        this.selectAllCheckBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back always reopens Montage_MainActivity and closes this screen, instead of returning to
        // whatever was below it.
        startActivity(new Intent(this, Montage_MainActivity.class));
        finish();
    }

    /**
     * Appends to items rather than replacing it, so callers must clear items first when reloading.
     */
    public final void loadFiles() {
        try {
            // If the folder is missing or cannot be read, listFiles gives null, Arrays.sort
            // throws, and the catch prints the error; the empty view is then shown if items is
            // still empty.
            File[] listFiles = new File(StorageConfig.imageDir).listFiles();
            // listFiles returns no set order, so the names are sorted first.
            Arrays.sort(listFiles);
            // File sorting compares path names. Example: a.jpg, c.jpg and b.jpg sort to a, b, c,
            // and after the reverse they are listed as c, b, a.
            for (int i = 0; i < listFiles.length; i++) {
                items.add(new ImageItem(listFiles[i].getAbsolutePath()));
            }
            // Reverses the sorted order, so the newest name comes first.
            Collections.reverse(Montage_All_IntruderActivity.this.items);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-empty list shows the grid and hides the empty view; an empty one does the
        // opposite.
        if (Montage_All_IntruderActivity.this.items.size() > 0) {
            Montage_All_IntruderActivity.this.adapter.setItems(Montage_All_IntruderActivity.this.items);
            Montage_All_IntruderActivity.this.emptyView.setVisibility(View.GONE);
            Montage_All_IntruderActivity.this.galleryRecycler.setVisibility(View.VISIBLE);
            return;
        }
        Montage_All_IntruderActivity.this.emptyView.setVisibility(View.VISIBLE);
        Montage_All_IntruderActivity.this.galleryRecycler.setVisibility(View.GONE);
    }

    public void openImage(int position) {
        // position must be a valid index into items.
        final String imgPath = this.items.get(position).path;
        // The viewer gets the full path under the imagePath extra, and this screen finishes, so a
        // later launch rebuilds the list from disk in onCreate.
        Intent intent = new Intent(this, Montage_Display_ImageActivity.class);
        intent.putExtra("imagePath", imgPath);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Only request code 1 with the first permission granted triggers a load. A denial
                // does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadFiles();
                    break;
                }
        }
    }
}
