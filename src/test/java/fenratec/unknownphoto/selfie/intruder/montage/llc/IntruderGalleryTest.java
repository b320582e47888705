/*
 * Checks the intruder gallery against three empty JPEG files in a temporary folder that
 * StorageConfig.imageDir points at. It covers listing order, opening a photo, selection mode,
 * deleting only after a YES, select-all and undoing it by deselecting, a read permission denied
 * once and then granted, and the empty state. The file names are timestamps created out of order,
 * so a newest-first list shows sorting by name rather than by creation. Each test builds a fresh
 * gallery through setup().
 */
package fenratec.unknownphoto.selfie.intruder.montage.llc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.intruder.config.StorageConfig;
import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_All_IntruderActivity;
import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_Display_ImageActivity;
import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_MainActivity;

@RunWith(RobolectricTestRunner.class)
public class IntruderGalleryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File oldest, middle, newest;

    @Before
    public void photos() throws Exception {
        // The static path is set again before every test, so each gallery sees only that test's
        // folder, which the rule removes afterwards.
        StorageConfig.imageDir = folder.getRoot().getPath() + "/";
        // Granted up front so the gallery lists at once; the denial test takes it back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // Created middle, newest, oldest, so creation order differs from name order.
        middle = folder.newFile("20261201_120000_000.jpg");
        newest = folder.newFile("20261202_120000_000.jpg");
        oldest = folder.newFile("20261130_120000_000.jpg");
    }

    private Montage_All_IntruderActivity gallery() {
        return Robolectric.buildActivity(Montage_All_IntruderActivity.class).setup().get();
    }

    /**
     * Returns the detail text of the row at a position; the tests expect it to equal the file
     * name.
     */
    private static String detail(Montage_All_IntruderActivity gallery, int position) {
        return ((TextView) gallery.galleryRecycler.getChildAt(position).findViewById(R.id.tvDetail)).getText().toString();
    }

    /**
     * Clicks delete, answers the confirmation dialog with the given button, then drains the main
     * looper so any work posted by the answer has finished before the asserts.
     */
    private static void answerDelete(Montage_All_IntruderActivity gallery, int button) {
        gallery.deleteButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsNewestFirstAndATapOpensThePhoto() {
        Montage_All_IntruderActivity gallery = gallery();
        assertEquals(View.GONE, gallery.emptyView.getVisibility());
        assertEquals(3, gallery.galleryRecycler.getChildCount());
        // Row 0 is the newest name and row 2 the oldest, so the list runs newest first.
        assertEquals(newest.getName(), detail(gallery, 0));
        assertEquals(oldest.getName(), detail(gallery, 2));

        gallery.galleryRecycler.getChildAt(1).performClick();
        Intent opened = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Montage_Display_ImageActivity.class.getName(), opened.getComponent().getClassName());
        // A tap outside selection mode passes the full file path as imagePath.
        assertEquals(middle.getPath(), opened.getStringExtra("imagePath"));
    }

    @Test
    public void selectedPhotosAreDeletedOnlyOnYes() {
        Montage_All_IntruderActivity gallery = gallery();
        assertEquals(View.GONE, gallery.deleteButton.getVisibility());
        // The long click starts selection on the newest photo. The plain click that follows on the
        // middle photo then adds it to the selection instead of opening it.
        gallery.galleryRecycler.getChildAt(0).performLongClick();
        gallery.galleryRecycler.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, gallery.deleteButton.getVisibility());
        assertEquals(View.VISIBLE, gallery.selectAllCheckBox.getVisibility());

        // NO keeps both selected files.
        answerDelete(gallery, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(newest.exists() && middle.exists());

        answerDelete(gallery, AlertDialog.BUTTON_POSITIVE);
        // YES deletes only the selected files. The list then shrinks to the one kept row,
        // selectedPaths empties and the delete button hides again.
        assertFalse(newest.exists() || middle.exists());
        assertTrue(oldest.exists());
        assertEquals(1, gallery.galleryRecycler.getChildCount());
        assertEquals(oldest.getName(), detail(gallery, 0));
        assertTrue(gallery.selectedPaths.isEmpty());
        assertEquals(View.GONE, gallery.deleteButton.getVisibility());
    }

    @Test
    public void aPhotoDeselectedAfterSelectAllIsKept() {
        Montage_All_IntruderActivity gallery = gallery();
        // After selection starts, select-all marks all three photos. Tapping row 0 then unselects
        // the newest, which must also uncheck select-all while the other two stay selected.
        gallery.galleryRecycler.getChildAt(0).performLongClick();
        gallery.selectAllCheckBox.setChecked(true);
        gallery.galleryRecycler.getChildAt(0).performClick();
        assertFalse(gallery.selectAllCheckBox.isChecked());
        assertEquals(View.VISIBLE, gallery.deleteButton.getVisibility());

        answerDelete(gallery, AlertDialog.BUTTON_POSITIVE);
        // Only the deselected newest file remains.
        assertTrue(newest.exists());
        assertFalse(middle.exists() || oldest.exists());
    }

    @Test
    public void selectAllDeletesEveryPhotoAndShowsTheEmptyView() {
        Montage_All_IntruderActivity gallery = gallery();
        // Selection can start from any row; here it starts from the oldest.
        gallery.galleryRecycler.getChildAt(2).performLongClick();
        gallery.selectAllCheckBox.setChecked(true);
        // Select-all must set the selected flag on every item.
        assertTrue(gallery.items.stream().allMatch(item -> item.selected));

        answerDelete(gallery, AlertDialog.BUTTON_POSITIVE);
        // Every file in the folder is gone, and the list is replaced by the empty view.
        assertEquals(0, folder.getRoot().list().length);
        assertEquals(View.VISIBLE, gallery.emptyView.getVisibility());
        assertEquals(View.GONE, gallery.galleryRecycler.getVisibility());
    }

    @Test
    public void aGalleryDeniedOnceAsksAgainAndListsOnGrant() {
        // With the permission denied and the rationale flag on, the gallery opens on the empty
        // view and issues a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.READ_EXTERNAL_STORAGE");
        ActivityController<Montage_All_IntruderActivity> controller = Robolectric.buildActivity(Montage_All_IntruderActivity.class);
        shadowOf(controller.get().getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE", true);
        Montage_All_IntruderActivity gallery = controller.setup().get();
        assertEquals(View.VISIBLE, gallery.emptyView.getVisibility());

        ShadowActivity.PermissionsRequest request = shadowOf(gallery).getLastRequestedPermission();
        // A grant result of 0 (PERMISSION_GRANTED) for that request must list all three photos
        // without rebuilding the activity.
        gallery.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        assertEquals(3, gallery.galleryRecycler.getChildCount());
    }

    @Test
    public void anEmptyFolderShowsNoPhotosAndBackLeadsHome() {
        // Emptying the folder before building the gallery covers the no-photos state.
        for (File file : folder.getRoot().listFiles()) {
            file.delete();
        }
        Montage_All_IntruderActivity gallery = gallery();
        assertEquals(View.VISIBLE, gallery.emptyView.getVisibility());
        assertEquals(View.GONE, gallery.galleryRecycler.getVisibility());

        // Back from the gallery starts the main screen.
        gallery.onBackPressed();
        assertEquals(Montage_MainActivity.class.getName(),
                shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }
}
