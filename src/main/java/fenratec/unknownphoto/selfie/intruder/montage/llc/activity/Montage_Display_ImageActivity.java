package fenratec.unknownphoto.selfie.intruder.montage.llc.activity;

import a.b.k.h;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows one intruder photo, whose path comes in the "imagePath" extra.
 */
public class Montage_Display_ImageActivity extends h {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("imagePath")));
        setContentView(imageView);
    }

    @Override
    public void onBackPressed() {
        // The gallery sets the flow to "Intruder" when it opens the image; otherwise back leads home.
        boolean fromGallery = "Intruder".equals(getSharedPreferences("ShowIntruder", MODE_PRIVATE).getString("flow", ""));
        startActivity(new Intent(this, fromGallery ? Montage_All_IntruderActivity.class : Montage_MainActivity.class));
        finish();
    }
}
