/*
 * Checks MainActivity's engine-facing methods one behaviour per test. The Android side is driven
 * through Robolectric shadows: telephony for the SIM, window insets for the notch, the package
 * manager and application for icons and permissions, files on emulated external storage for scans,
 * a registered content provider for the media store, and ShadowStatFs for disk space. Results the
 * activity only logs are read back from ShadowLog by tag. MainActivity keeps its music list and
 * first-time flag in static fields, which every test here shares.
 */
package com.music.game.dancing.hair.beat.race;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String[] STORAGE = {READ_EXTERNAL_STORAGE};
    private MainActivity activity;

    @Before
    public void setUp() {
        // Both fields are static and outlive each activity, so they are put back to a fresh state
        // before the next activity is built.
        MainActivity.musics = new ArrayList<>();
        MainActivity.firstTime = true;
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void startsInPortrait() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void simInChinaIgnoresCase() {
        TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
        // The shadow reports the ISO code in lower case. HaveSimtogetIP must still answer true for
        // "cn" and false for "us".
        shadowOf(telephony).setSimCountryIso("cn");
        assertTrue(activity.HaveSimtogetIP());
        shadowOf(telephony).setSimCountryIso("us");
        assertFalse(activity.HaveSimtogetIP());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void deviceLocaleInChina() {
        assertTrue(activity.DeviceTogetIP());
    }

    @Test
    public void deviceLocaleElsewhere() {
        assertFalse(activity.DeviceTogetIP());
    }

    @Test
    public void simCountryCodeOrErrorWithoutSim() {
        TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimCountryIso("cn");
        // With the SIM ready the ISO code comes back upper-cased ("cn" gives "CN"). Absent and
        // unknown states both give "ERROR".
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        assertEquals("CN", activity.GetSimCountryCode());
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals("ERROR", activity.GetSimCountryCode());
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_UNKNOWN);
        assertEquals("ERROR", activity.GetSimCountryCode());
    }

    @Test
    public void notchComesFromTheWindowsCutout() {
        activity.InitScreen();
        // Idling the main looper runs anything InitScreen posted before the window attributes are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        assertNotEquals(0, params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, params.layoutInDisplayCutoutMode);
        assertFalse(activity.HasNotch());
        assertEquals(0, activity.GetNotchHeight());

        // The top inset and the bounding box height are both 90 here, so GetNotchHeight reading
        // either one passes.
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 90, 0, 0), null, new Rect(400, 0, 680, 90), null, null);
        activity.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(cutout).build());
        assertTrue(activity.HasNotch());
        assertEquals(90, activity.GetNotchHeight());
    }

    @Test
    public void shortcutHasTheAppsLabelAndIcon() {
        PackageManager pm = activity.getPackageManager();
        BitmapDrawable icon = (BitmapDrawable) activity.getApplicationInfo().loadIcon(pm);
        shadowOf(pm).setApplicationIcon(activity.getPackageName(), icon);
        activity.creatShortCut();
        ShortcutInfo shortcut = activity.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("Program", shortcut.getShortLabel().toString());
        // A pixel at (0,0) is compared as a cheap check that the shortcut's bitmap is the icon
        // registered above.
        assertEquals(icon.getBitmap().getPixel(0, 0), shortcut.getIcon().getBitmap().getPixel(0, 0));
    }

    /**
     * True if any log entry under tag "Unity" contains UIRoot.OpenDIYSearchWndDirect. The
     * permission tests use this as their only sign that the search was opened.
     */
    private boolean searchOpened() {
        return ShadowLog.getLogsForTag("Unity").stream().anyMatch(log -> log.msg.contains("UIRoot.OpenDIYSearchWndDirect"));
    }

    @Test
    public void grantedStoragePermissionOpensTheSearch() {
        activity.myRequestPersmission();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        activity.onRequestPermissionsResult(102, STORAGE, new int[]{PERMISSION_GRANTED});
        assertTrue(searchOpened());
    }

    @Test
    public void deniedResultAndCode100SendNothing() {
        activity.onRequestPermissionsResult(102, STORAGE, new int[]{PERMISSION_DENIED});
        activity.onRequestPermissionsResult(100, STORAGE, new int[]{PERMISSION_GRANTED});
        assertFalse(searchOpened());
    }

    @Test
    public void getPermissionAnswers() {
        // The answers depend on call order. In the same denied state the first GetPermission gives
        // 0 and the second gives -1. A rationale flag brings it back to 0, and a grant gives 1.
        assertFalse(activity.GetPermission1());
        assertEquals(0, activity.GetPermission());
        assertEquals(-1, activity.GetPermission());
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        assertEquals(0, activity.GetPermission());

        shadowOf(activity.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        assertEquals(1, activity.GetPermission());
        assertTrue(activity.GetPermission1());
        activity.myRequestPersmission();
        // Once storage is granted, myRequestPersmission must not issue a request at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void anyPermissionIsCheckedAndRequested() {
        assertFalse(activity.CheckPeimission(CAMERA));
        activity.RequestPersmission(CAMERA);
        // The general request uses code 100, unlike the storage request's 102.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        assertTrue(activity.CheckPeimission(CAMERA));
    }

    /**
     * Creates missing parent folders, fills the file with size zero bytes and returns the absolute
     * path. A scan's list is compared against that path. For "a/b/empty.mp3" both a and a/b are
     * created.
     */
    private static String file(File folder, String name, int size) throws IOException {
        File file = new File(folder, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file.getAbsolutePath();
    }

    @Test
    public void loadMusicScansTheMusicFolder() throws IOException {
        String song = file(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "song.mp3", 10);
        activity.LoadMusic(1);
        // Scanning twice must not duplicate entries, so the count stays 1.
        activity.LoadMusic(1);
        assertEquals(1, MainActivity.listcount());
        assertEquals(song, MainActivity.getMusic(0));
    }

    @Test
    public void scanKeepsMp3FilesBySizeInSubFolders() throws IOException {
        File root = Environment.getExternalStorageDirectory();
        // Type 2 scans from the external storage root into nested folders. The 3 MiB and 0-byte
        // mp3 files stay, while the 21 MiB mp3 and the .ogg are dropped.
        String small = file(root, "a/small.mp3", 3 * 1024 * 1024);
        String empty = file(root, "a/b/empty.mp3", 0);
        file(root, "a/big.mp3", 21 * 1024 * 1024);
        file(root, "tune.ogg", 10);
        // The default locale is switched to German before the scan, so the expected result must
        // hold under that locale too.
        Locale.setDefault(Locale.GERMANY);
        activity.LoadMusic(2);
        // Sets are compared because the scan's order is not checked.
        assertEquals(new HashSet<>(Arrays.asList(small, empty)), new HashSet<>(MainActivity.musics));
    }

    @Test
    public void scanTypeOutsideZeroToThreeLeavesTheList() throws IOException {
        MainActivity.musics.add("/kept.mp3");
        // Type 4 leaves the entry added beforehand in place: the list is neither cleared nor
        // rescanned.
        activity.LoadMusic(4);
        assertEquals(Arrays.asList("/kept.mp3"), MainActivity.musics);
    }

    /**
     * Answers every query with the same three DATA rows, whatever the arguments. Its other
     * operations do nothing.
     */
    public static class MediaProvider extends ContentProvider {
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media.DATA});
            for (String path : new String[]{"/m/b.mp3", "/m/c.wav", "/m/a.mp3"}) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }
    }

    @Test
    public void newclipReadsMp3RowsOfTheMediaStore() throws IOException {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        activity.newclip();
        assertEquals(2, MainActivity.listcount());
        // The .wav row is dropped, and b.mp3 stays ahead of a.mp3, so newclip keeps the cursor's
        // order without sorting.
        assertEquals(Arrays.asList("/m/b.mp3", "/m/a.mp3"), MainActivity.musics);
    }

    @Test
    public void newclipWithoutMediaStoreIsEmpty() throws IOException {
        MainActivity.musics.add("/old.mp3");
        // With no media provider registered, the list ends up empty even though it held
        // "/old.mp3".
        activity.newclip();
        assertEquals(0, MainActivity.listcount());
    }

    @Test
    public void freeSpaceInWholeMegabytes() {
        // The arguments are 2000 total, 1500 free and 1000 available blocks of ShadowStatFs's 4096
        // bytes each. The expected 1000 × 4096 = 4,096,000 bytes divided by 1,048,576 truncates to
        // 3 MB, so only available blocks count.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2000, 1500, 1000);
        assertEquals(1000 * 4096 / (1024 * 1024), activity.GetFreeDiskSpace());
    }
}
