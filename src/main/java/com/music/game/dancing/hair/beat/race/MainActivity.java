/*
 * Unity game activity that locks the screen to portrait and adds public helper methods: country
 * checks by locale and SIM, full-screen and notch handling, a pinned home-screen shortcut, storage
 * permission checks, and a collection of .mp3 paths. The notch callback started by InitScreen is
 * the only place that writes hasNotch and heightNotch, so HasNotch and GetNotchHeight return false
 * and 0 until it has run. LoadMusic, newclip and the static scan methods all write the shared
 * static musics list, which listcount and getMusic then read by index. A granted read-storage
 * request with code 102 is reported to Unity through UnitySendMessage.
 */
package com.music.game.dancing.hair.beat.race;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends UnityPlayerActivity {

	//Notchscreen
	private NotchScreenManager notchScreenManager = NotchScreenManager.getInstance();

	/**
	 * Set to true only inside the notch callback in InitScreen and never reset to false.
	 */
	private boolean hasNotch = false;

	/**
	 * Height in pixels of the last notch rectangle the callback walked over.
	 */
	private int heightNotch = 0;

	private String appId = "YOUR_APP_ID";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Log.d("Unity", "MainActivity On Create");    
		// The orientation request is made before super.onCreate, so it is already in place when
		// the Unity player's own setup runs.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);    
		super.onCreate(savedInstanceState);
	}


	public boolean HaveSimtogetIP()
	{
		TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		// getSimCountryIso is upper-cased before the comparison, so "cn" and "CN" both give true.
		String countryCode = tm.getSimCountryIso().toUpperCase();
		return "CN".equals(countryCode);
	}

	public boolean DeviceTogetIP()
	{
		// Reads the country of the configured locale, not the SIM, so it can disagree with
		// HaveSimtogetIP. For example, a zh_CN locale returns true even when there is no SIM.
		Locale l = this.getResources().getConfiguration().locale;
		String country = l.getCountry();
		return "CN".equals(country);
	}
	
	public void InitScreen()
	 {
		// Full screen is set first, and then the window is allowed to draw into the notch area
		// before the notch info is queried.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			 WindowManager.LayoutParams.FLAG_FULLSCREEN);


		 notchScreenManager.setDisplayInNotch(this);

		 // The notch fields are written only inside this callback, so they should be read after it
		 // has run.
		 notchScreenManager.getNotchInfo(this, new INotchScreen.NotchScreenCallback() {
			 @Override
			 public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
				 Log.i("Unity Notch", "Is this screen notch? "+ notchScreenInfo.hasNotch);

				 if (notchScreenInfo.hasNotch) {
					 for (Rect rect : notchScreenInfo.notchRects) {
						 Log.i("Unity Notch", "notch screen Rect =  " + rect.toShortString());
						 // This is overwritten for each rect, so the last one wins. For example,
						 // rects 80 px and 60 px high leave 60.
						 heightNotch = rect.height();
					 }
					 hasNotch = true;
				 }
			 }
		 });
	 }

	public void creatShortCut()
	{
		MainActivity.addShortCutCompact(this, this.getClass());
	}

	/**
	 * Static, so it lasts across activity instances in the process. GetPermission clears it on its
	 * first call while the permission is missing.
	 */
	public static Boolean firstTime = true;

	public boolean HasNotch()
	{

		return hasNotch;
	}

	public int GetNotchHeight()
	{
		return heightNotch;
	}

	/**
	 * Does nothing when the launcher cannot pin shortcuts. Any failure while building or
	 * requesting the shortcut is swallowed, so the caller gets no signal either way.
	 */
	public static void addShortCutCompact(Context context, Class clazz) {
		if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
			Intent ishortcut = new Intent(context, clazz);
			ishortcut.setAction(Intent.ACTION_VIEW);
			try {
				// The shortcut id is fixed, so every call refers to the same shortcut. Its icon
				// and label come from the app's own icon and name.
				ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, "app icon")
						.setIcon(IconCompat.createWithBitmap(getBitmap(context)))
						.setShortLabel(getAppName(context))// title --app name
						.setIntent(ishortcut) //intent
						.build();
				//result 接受结果（允许用户自行取消）
				Intent result = new Intent();
				// The broadcast PendingIntent supplies the IntentSender that requestPinShortcut
				// takes. Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
				// calls.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, result, PendingIntent.FLAG_UPDATE_CURRENT);
				ShortcutManagerCompat.requestPinShortcut(context, info, pendingIntent.getIntentSender());
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Falls back to the label "short cut" when the package lookup fails.
	 */
	private static synchronized String getAppName(Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			return pm.getPackageInfo(context.getPackageName(), 0).applicationInfo
					.loadLabel(pm).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "short cut";
		}
	}


	/**
	 * Returns the app icon as a bitmap. Below API 26 the icon is cast straight to BitmapDrawable.
	 * From API 26 an adaptive icon is flattened by drawing its background and then its foreground
	 * onto a new canvas, and any other drawable is again cast to BitmapDrawable.
	 */
	public static synchronized Bitmap getBitmap(Context context){
		PackageManager pm =null;
		ApplicationInfo info = null;
		try {
			PackageManager packageManager = context.getApplicationContext().getPackageManager();
			try {
				//用来验证包名是否存在
				info = packageManager.getApplicationInfo(context.getPackageName(), 0);
			}catch (PackageManager.NameNotFoundException e){
			}
			pm = packageManager;
		}catch (Exception e){
		}
		Drawable drawable = pm.getApplicationIcon(info);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		if (drawable instanceof AdaptiveIconDrawable) {
			//针对android 8.0 系统的返回处理
			LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
					((AdaptiveIconDrawable) drawable).getBackground(),
					((AdaptiveIconDrawable) drawable).getForeground()
			});
			//利用layerDrawable设置自定义图标的背景和前景
			// The adaptive icon's background and foreground are drawn into one bitmap at the
			// layered drawable's intrinsic size.
			Bitmap bitmap = Bitmap.createBitmap(layerDrawable.getIntrinsicWidth(),
					layerDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// The bounds must match the canvas, or the layers would be drawn at the drawable's
			// default empty bounds.
			layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			layerDrawable.draw(canvas);
			return bitmap;
		} else {
			return ((BitmapDrawable) drawable).getBitmap();
		}

	}


	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Log.e("pkpkpk", "dd: "+requestCode);
		// Only code 102, which myRequestPersmission uses, leads to a message. Code 100 from
		// RequestPersmission is only logged. Only the first result is checked because request 102
		// asks for a single permission.
		if (grantResults != null && grantResults.length > 0) {
			if (requestCode == 102) {
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					UnityPlayer.UnitySendMessage("UIRoot", "OpenDIYSearchWndDirect", "ss");
				}
			}
		}
	}

	public void myRequestPersmission()
	{
		Log.e("whyyyyyyyyyyyyyyyyyyyyy", "myRequestPersmission: " );

		// A request is made only when the permission is not yet granted, so an already granted
		// state produces no callback and no Unity message.
		if( PermissionChecker.checkSelfPermission ( this,
				Manifest.permission.READ_EXTERNAL_STORAGE )
				!= PackageManager.PERMISSION_GRANTED ) {
			ActivityCompat.requestPermissions (this,new String[]{
					Manifest.permission.READ_EXTERNAL_STORAGE},102);
		}
	}

	public boolean CheckPeimission(String Permission)
	{
		return  (PermissionChecker.checkSelfPermission ( this,
				Permission)
				== PackageManager.PERMISSION_GRANTED );
	}

	/**
	 * Uses request code 100, which onRequestPermissionsResult logs but does not act on.
	 */
	public void RequestPersmission(String Permission)
	{
		if(PermissionChecker.checkSelfPermission ( this,Permission)!= PackageManager.PERMISSION_GRANTED ) {
			ActivityCompat.requestPermissions(this, new String[]{
					Permission}, 100);
		}
	}

	/**
	 * Returns 1 when read-storage is granted. While it is missing, it returns 0 on the first call
	 * or whenever a rationale is due, and -1 otherwise. For example, with the permission missing
	 * and no rationale due: the first call returns 0 and every later call returns -1.
	 */
	public int GetPermission()
	{
		Log.e("GetPermission", "GetPermission");
		Boolean permitted = PermissionChecker.checkSelfPermission ( this,Manifest.permission.READ_EXTERNAL_STORAGE )== PackageManager.PERMISSION_GRANTED ;
		if(!permitted)
		{
			if(firstTime ||ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.READ_EXTERNAL_STORAGE))
			{
				// firstTime is cleared in both branches, so only the first missing-permission call
				// gets the automatic 0.
				firstTime=false;
				return 0;
			}else {
				firstTime=false;
				return -1;
			}
		}else{
			return 1;
		}
	}

	public boolean GetPermission1()
	{
		Log.e("GetPermission1", "GetPermission1");
		return PermissionChecker.checkSelfPermission ( this,Manifest.permission.READ_EXTERNAL_STORAGE )== PackageManager.PERMISSION_GRANTED ;
	}

	/**
	 * This list is shared by all callers. recursionFile appends to it; getimages and MediaStore replace it.
	 */
	public static ArrayList<String> musics=new ArrayList<String>();
	/**
	 * Size of whatever list the last scan or query left in musics.
	 */
	public static int listcount()
	{
		return musics.size();
	}
	public void LoadMusic(int type) throws IOException {

		// Replaces musics with the scan result. A type outside 0 to 3 keeps the old list.
		musics=getimages(type);
	}
	public static String getMusic(int t)
	{
		// Throws IndexOutOfBoundsException for t outside 0 to listcount()-1.
		return musics.get(t);
	}
	public  void newclip() throws IOException {
		// Reads the media database instead of walking folders, and applies no size limit.
		musics=MediaStore(getApplicationContext());
	}





	public static ArrayList<String> images=new ArrayList<String>();
	public  static String getImage(int t)
	{
		return images.get(t);
	}
	public int imagecount() throws IOException {
		return images.size();
	}



	/**
	 * Types 0 to 3 choose the root directory to scan into a new list. Any other value scans nothing
	 * and returns musics unchanged. The returned list is musics itself, not a copy.
	 */
	public static ArrayList<String> getimages(int type) throws IOException {
		if(type>=0&&type<=3)musics=new ArrayList<String>();
		if(type==0)
		{
			// Type 0 walks the data directory. Folders that cannot be listed are skipped by
			// recursionFile.
			File file=Environment.getDataDirectory();
			recursionFile(file);

		}
		else if(type==1)
		{
			// Type 1 walks only the public Music directory on external storage.
			String filepath = Environment.DIRECTORY_MUSIC;
			File file = Environment.getExternalStoragePublicDirectory(filepath);
			Log.e("di",file.getName());
			recursionFile(file);
		}
		else if(type==2)
		{
			// Type 2 walks the whole external storage root.
			File file=Environment.getExternalStorageDirectory();
			Log.e("di",file.getName());
			recursionFile(file);
		}
		else if(type==3)
		{
			// Type 3 walks the system root directory.
			File file=Environment.getRootDirectory();
			Log.e("di",file.getName());
			recursionFile(file);
		}
		return musics;

	}

	/**
	 * Depth-first walk that appends the absolute path of each .mp3 file accepted by isdax. It
	 * never clears musics, so callers reset the list first. A null from listFiles (unreadable, or
	 * not a directory) adds nothing. The suffix check is case-sensitive, so "SONG.MP3" is skipped.
	 */
	public static void recursionFile(File file) throws IOException {
		File[] files = file.listFiles();

		if (files == null) {
			return;
		}

		Log.e("filepath", String.valueOf(files.length));

		for (File f : files) {
			if (f.isDirectory()) {
				recursionFile(f);
			} else {
				Log.e("filename", f.getName());

				Boolean isokay=(f.getName().endsWith(".mp3") ) &&isdax(f.length());
				if(isokay) {
					musics.add(f.getAbsolutePath());
					Log.e("path",musics.size() +"  "+f.getAbsolutePath());
				}
			}
		}
	}

	public static Boolean isdax(long sizelong)
	{
		// The decision is made on the formatted text, not on the byte count.
		String f=FormetFileSize(sizelong) ;
		Log.e("\ufffd\ufffd\ufffd\ufffd",Integer.toString(f.split("\\.").length));
		Log.e("\ufffd\ufffd\u0421",f);
		// Files of 21 MB and more are refused. For 3.5 MB the text is "3.50.M", so split gives "3", "50",
		// "M" and 3 is checked.
		if(f.endsWith(".G")||f.endsWith(".M")&&Integer.parseInt(f.split("\\.")[0])>20)return false;
		// Reached for B and K sizes and for M sizes up to 20. Because && binds tighter than ||,
		// every .G size is refused whatever its number.
		return true;


	}

	// Country code of the SIM card, or ERROR when there is none
	public  String GetSimCountryCode() {
		TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

		// Absent and unknown both count as no SIM. Any other state, including a locked SIM, counts
		// as present.
		boolean hasSIM = (tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT) && (tm.getSimState() != TelephonyManager.SIM_STATE_UNKNOWN);
		Log.d("GetSimCountryCode SIM", hasSIM ? "\u6709SIM\u5361" : "\u65e0SIM\u5361");

		String countryCode = hasSIM ? tm.getSimCountryIso().toUpperCase() : "ERROR";
		Log.d("GetSimCountryCode Java", countryCode);

		return countryCode;
	}




	// Formats a byte count as "<value>.<unit>"
	public static String FormetFileSize(long fileS) {
		// Locale.US fixes "." as the decimal separator, which isdax relies on when it splits. Two
		// decimals are always written, so 1536 bytes gives "1.50.K".
		DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
		String fileSizeString = "";
		// The thresholds are 1024, 2^20 and 2^30. For example, 3,670,016 bytes is under 2^30 and
		// divides to 3.5, giving "3.50.M".
		if (fileS < 1024) {
			fileSizeString = df.format(fileS) + ".B";
		} else if (fileS < 1048576) {
			fileSizeString = df.format((double) fileS / 1024) + ".K";
		} else if (fileS < 1073741824) {
			fileSizeString = df.format((double) fileS / 1048576) + ".M";
		} else {
			fileSizeString = df.format((double) fileS / 1073741824) + ".G";
		}
		return fileSizeString;
	}

	/**
	 * Queries external audio in default sort order and keeps only DATA paths ending in .mp3. A
	 * null cursor leaves the new list empty.
	 */
	public static  ArrayList<String> MediaStore(Context context) throws IOException {

		// Like getimages, this starts a new list.
		musics = new ArrayList<String>();
		Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Throws if the DATA column is absent from the result.
				int index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
				String path = cursor.getString(index);
				if(path.endsWith(".mp3")){
					musics.add(path);
				}

			}
			cursor.close();
		}

		return musics;
	}




	/**
	 * Free space on the data partition in whole MiB, rounded down, or -1 if StatFs fails. For
	 * example, 1,610,612,736 available bytes gives 1536.
	 */
	public long GetFreeDiskSpace() {

		try {
			StatFs statfs = new StatFs(
					Environment.getDataDirectory().getPath());
			return statfs.getAvailableBytes() / (1024 * 1024);
		} catch (Throwable e) {

		}
		return -1;
	}



	public void InitBigoAds() {
	}

	public void SetUnityAdMetaData()
	{}

	public void VerveOffest()
	{}

}
