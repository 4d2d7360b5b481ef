/*
 * Builds one MainActivity and prints what its engine-facing methods return, without asserting
 * anything, so one run shows every answer on the console. Calls go in a script's order: locale and
 * SIM checks, screen setup before and after a notch appears, the pinned shortcut, permission
 * state, request and grant, then a folder scan and a media-store read. Both of the last two work
 * on the same static music list.
 */
package com.music.game.dancing.hair.beat.race;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Environment;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The engine's part: starts MainActivity under Robolectric and calls it as the engine's scripts do. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityExample {

    @Test
    public void run() throws IOException {
        // Sends android.util.Log output, including the activity's own log lines, to standard
        // output next to the printed results.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("requested orientation (1 = portrait): " + activity.getRequestedOrientation());
        System.out.println("HaveSimtogetIP: " + activity.HaveSimtogetIP() + ", DeviceTogetIP: " + activity.DeviceTogetIP());
        System.out.println("GetSimCountryCode: '" + activity.GetSimCountryCode() + "'");

        activity.InitScreen();
        System.out.println("HasNotch: " + activity.HasNotch() + ", GetNotchHeight: " + activity.GetNotchHeight());
        // A cutout with an 80 px safe inset at the top and a 240 by 80 px box. Dispatching it
        // through the decor view is what makes the second notch print differ from the first.
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(420, 0, 660, 80), null, null);
        activity.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(cutout).build());
        System.out.println("with a notch: HasNotch: " + activity.HasNotch() + ", GetNotchHeight: " + activity.GetNotchHeight());

        PackageManager pm = activity.getPackageManager();
        // Gives the shadow package manager the app's own icon before creatShortCut runs. The test
        // file checks that the pinned shortcut carries this bitmap.
        shadowOf(pm).setApplicationIcon(activity.getPackageName(), activity.getApplicationInfo().loadIcon(pm));
        activity.creatShortCut();
        for (ShortcutInfo shortcut : activity.getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            System.out.println("pinned shortcut: " + shortcut.getShortLabel() + ", " + shortcut.getIcon());
        }

        System.out.println("GetPermission: " + activity.GetPermission() + ", GetPermission1: " + activity.GetPermission1());
        activity.myRequestPersmission();
        System.out.println("asked with code " + shadowOf(activity).getLastRequestedPermission().requestCode);
        // The grant is recorded before the granted result for code 102 arrives. The test file
        // expects that result to log UIRoot.OpenDIYSearchWndDirect under tag Unity.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(102, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        System.out.println("CheckPeimission(CAMERA): " + activity.CheckPeimission(Manifest.permission.CAMERA));

        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        Files.write(new File(music, "sample.mp3").toPath(), new byte[4096]);
        // notes.txt sits beside sample.mp3. The test file expects scans to drop files that do not
        // end in .mp3.
        Files.write(new File(music, "notes.txt").toPath(), new byte[10]);
        activity.LoadMusic(1);
        for (int i = 0; i < MainActivity.listcount(); i++) {
            System.out.println("getMusic(" + i + "): " + MainActivity.getMusic(i));
        }
        // No media provider is registered here. The test file expects newclip to leave the list
        // empty in that case, even after the scan above filled it.
        activity.newclip();
        System.out.println("newclip: listcount " + MainActivity.listcount());
        System.out.println("GetFreeDiskSpace: " + activity.GetFreeDiskSpace() + " MB");
    }
}
