/*
 * Receives calls from native code, each a public method taking a JSONObject, and acts on them
 * through the DentistSurgeryNew activity. Ad requests forward to the activity's ad methods, while
 * loadMoreApp opens a URI and restartAlert asks the player to play again. Both restartAlert and
 * inAppButtonClick answer the native side through AndroidNDKHelper. The constructor checks
 * external storage once and creates the folder that savePhoto writes into. loadHeyZap and
 * loadAirPush are empty, and loadPlayHeaven only logs.
 */
package com.drarivan.dentistsurgery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class NDKReciever {
	/**
	 * Read once in the constructor and not updated if the storage state changes later.
	 */
	private boolean isSdCardAvailable;
	/**
	 * Set only when storage was mounted; savePhoto checks the flag before using it.
	 */
	private String FilePathTemp;
	/**
	 * Set just before each showToast call, which displays whatever it holds at that moment.
	 */
	private String toastString;
	float y;
	DentistSurgeryNew context;
	Button button;
	LinearLayout adLayout;
	Handler delayHandler;

	ImageView image;
	ImageView adCrossButtonAdMob;

	public NDKReciever(DentistSurgeryNew mainActivityRef) {
		context = mainActivityRef;
		// save take photo from camera code
		isSdCardAvailable = Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED);

		if (isSdCardAvailable) {
			FilePathTemp = "/mnt/sdcard/DentistSurgery";
			File folderTemp = new File(FilePathTemp);

			// mkdirs also creates missing parents; an existing folder is left unchanged.
			folderTemp.mkdirs();
		}
		// end take photo from camera code

	}

	public void savePhoto(JSONObject prms) {
		if (isSdCardAvailable) {
			// Reads the PNG at a fixed path inside the app's files directory.
			Bitmap imageBitmap = BitmapFactory
					.decodeFile("/data/data/com.drarivan.dentistsurgery/files/GalleryImageName.png");
			// Create a media file name
			String fname = "kid.jpg";
			File file = new File(FilePathTemp, fname);
			// Each save replaces the single kid.jpg in the folder.
			if (file.exists())
				file.delete();
			// try-with-resources closes the stream on success and on failure alike.
			try (FileOutputStream out = new FileOutputStream(file)) {
				imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out); // 1 -
																			// worst
																			// quality,
																			// 100
																			// -
																			// best
																			// quality
				out.flush();
			} catch (Exception e) {
				e.printStackTrace();
				// A failed write is reported to the player by toast, not to the native side.
				toastString = "Photo not saved.";
				showToast();
			}

		} else {
			toastString = "SD Card not found.";
			showToast();
		}
	}

	private void showToast() {
		Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
	}

	public void loadMoreApp(JSONObject prms) {

		Log.v("log", "LoadmoreApp Called");

		String params = null;
		try {
			// Here the "bundleid" key carries the URI to open. If the key is missing, params stays
			// null.
			params = prms.getString("bundleid");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Uri uri = Uri.parse(params);

		// ACTION_VIEW hands the URI to whichever app handles it.
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(intent);

	}

	public void loadAdMob(JSONObject prms) {
		context.startAdmob();
	}
	
	public void startAdbudz(JSONObject prms)
	{
		context.showAdbudiz();
	}

	/**
	 * Same scaling as the activity's getY: f/960 of the display height.
	 */
	public float getY(float f) {
		y = f / 960;
		y = y * 100;
		return (y / 100) * context.getWindowManager().getDefaultDisplay().getHeight();
	}

	/** ChartBoost Intrestitial Call */

	public void loadChartBoostInterstitial(JSONObject prms) {
		Log.v("Tag", "chartboost call ...");

		context.startIntrestritial();
		
	}
	
	public void restartAlert(JSONObject prms) 
	{

        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle("Dentist Surgery");
        builder1.setMessage("Do You want to Play Again?");
        // Because the dialog is cancelable, dismissing it with back or an outside tap sends
        // neither message.
        builder1.setCancelable(true);
        builder1.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                		// "Yes" tells the native side to restart, with no parameters.
                		AndroidNDKHelper.SendMessageWithParameters("restartAlertCallBack", null);
                        dialog.cancel();
                    }
                });

        builder1.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                		 // "No" sends the same message name the native side uses for a back press.
                		 AndroidNDKHelper.SendMessageWithParameters("backButtonCall", null);
                    	
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
 
		
	}
	
	/********* Inapp Call Items Methods ************/
	
	public void inAppButtonClick(JSONObject prms) 
	{
		
		try {
			String inAppID = prms.getString("bundleid");
			// The lowercased id is only logged.
			String inAppInput = inAppID.toLowerCase();
			
			Log.d("bundle id",inAppInput);
			// always reports the test product id back to the native side
			    sendInAppMsgToCpp("updateCoins", "android.test.purchased");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		
	}
	
	/** Sending Message From Android To CPP */ 
	
	public static void sendInAppMsgToCpp(String methodName ,String paramsToCpp)
	{
		
		/* Step 1 Sending Message From Android To CPP */ 
		//pass method name and string in parameters.
		
		JSONObject params = new JSONObject();
		try {
			
			// key must be bundleid
			
			params.accumulate("bundleid", paramsToCpp);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// If the put failed, an empty object is still sent.
		AndroidNDKHelper.SendMessageWithParameters(methodName, params);
	}
	
	
	/// Heyzap Call /////
	
	public void loadHeyZap(JSONObject prms) 
	{
		
	}
	
	/** Lead Bolt Intrestitial Call */

	public void loadLeadBolt(JSONObject prms) {
		// Forwards to the activity, which loads an AdMob interstitial and shows it once loaded.
		context.loadLeadbolt();
	}

	public void loadAirPush(JSONObject prms) {

	}

	public void loadApptentiveRatingModule(JSONObject prms) {

		Log.v("App tent NDK", "App tent Loading...");

		// Shows the same AdMob interstitial as loadLeadBolt.
		context.loadLeadbolt();

	}

	/** PlayHeaven Call */

	public void loadPlayHeaven(JSONObject prms) {
		// Only logs.
		Log.v("Play heaven", "Play Heaven loading ...");
	}
	
	
}
