/*
 * Robolectric tests that launch DentistSurgeryNew and play the native game's part: send feeds it
 * messages through AndroidNDKHelper.RecieveCppMessage, and NativeGame records each JSON text Java
 * passes back. A received message is only queued on the main looper, so send idles that looper
 * before any check runs. Each test starts from a fresh activity and an empty record.
 */
package com.drarivan.dentistsurgery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Swaps NativeGame in for AndroidNDKHelper so its native call runs in Java and can be inspected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameTest.NativeGame.class)
public class GameTest {
	/** The game's native side: keeps what Java sends it. */
	@Implements(AndroidNDKHelper.class)
	public static class NativeGame {
		static final List<String> received = new ArrayList<>();

		/**
		 * Matches the native method by name and parameters, so Robolectric calls this in its
		 * place.
		 */
		@Implementation
		protected static void CPPNativeCallHandler(String json) {
			received.add(json);
		}
	}

	DentistSurgeryNew game;

	@Before
	public void launch() {
		// The list is static and outlives each test instance, so replies from an earlier test or
		// an earlier launch must be cleared.
		NativeGame.received.clear();
		// setup() takes the activity through create, start and resume before the test touches it.
		game = Robolectric.buildActivity(DentistSurgeryNew.class).setup().get();
	}

	/**
	 * params is raw JSON text placed as is, or null to leave the key out; send("restartAlert",
	 * null) passes {"calling_method_name":"restartAlert"}, so the method gets null from
	 * optJSONObject.
	 */
	static void send(String method, String params) {
		AndroidNDKHelper.RecieveCppMessage("{\"calling_method_name\":\"" + method + "\"" + (params == null ? "" : ",\"calling_method_params\":" + params) + "}");
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean logged(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(text));
	}

	@Test
	public void gameStarts() {
		assertTrue(logged("OK", "onCreate Call"));
		assertSame(game, DentistSurgeryNew.app_context);
		assertFalse(game.interstitial.isLoaded());
	}

	@Test
	public void messageRunsOnUiThreadAndUnknownNameIsDropped() {
		// Called without send to show that nothing runs until the looper is idled.
		AndroidNDKHelper.RecieveCppMessage("{\"calling_method_name\":\"restartAlert\"}");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// An unknown name fails the reflective lookup, so the message is logged at error level and
		// never queued.
		send("noSuchMethod", "{}");
		assertEquals(Log.ERROR, ShadowLog.getLogsForTag("AndroidNDKHelper").get(0).type);
	}

	@Test
	public void messageToGameIsOneJsonString() throws Exception {
		// This direction skips the looper, and Android's JSONObject keeps keys in insertion order,
		// so the recorded string is exact.
		AndroidNDKHelper.SendMessageWithParameters("updateScore", new JSONObject().put("score", 3));
		assertEquals(List.of("{\"calling_method_name\":\"updateScore\",\"calling_method_params\":{\"score\":3}}"), NativeGame.received);
	}

	@Test
	public void playAgainDialogAnswersTheGame() {
		send("restartAlert", null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Dentist Surgery", shadowOf(dialog).getTitle());
		assertEquals("Do You want to Play Again?", shadowOf(dialog).getMessage());
		// Per the check below, the positive button answers restartAlertCallBack and the negative
		// one backButtonCall.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		send("restartAlert", null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("{\"calling_method_name\":\"restartAlertCallBack\"}", "{\"calling_method_name\":\"backButtonCall\"}"), NativeGame.received);
	}

	@Test
	public void buyingCoinsUpdatesCoinsOnlyWithBundleId() {
		send("inAppButtonClick", "{}");
		assertTrue(NativeGame.received.isEmpty());
		// Without bundleid nothing is sent; with one, the reply carries android.test.purchased
		// rather than the requested pack id.
		send("inAppButtonClick", "{\"bundleid\":\"Coins.Pack1\"}");
		assertEquals(List.of("{\"calling_method_name\":\"updateCoins\",\"calling_method_params\":{\"bundleid\":\"android.test.purchased\"}}"), NativeGame.received);
	}

	@Test
	public void savePhotoWritesJpegOrToastsWithoutSdCard() throws Exception {
		// Before any storage state is set, the game answers with a toast instead of writing.
		send("savePhoto", null);
		assertEquals("SD Card not found.", ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		launch();
		// A 4x4 PNG at the path savePhoto is expected to convert.
		File png = new File("/data/data/com.drarivan.dentistsurgery/files/GalleryImageName.png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		File jpeg = new File("/mnt/sdcard/DentistSurgery/kid.jpg");
		// Deleted so the check can only pass on a file written by this call.
		jpeg.delete();
		send("savePhoto", null);
		try (FileInputStream in = new FileInputStream(jpeg)) {
			// A JPEG starts with bytes 0xFF 0xD8; the first read shifted left eight bits and ORed
			// with the second gives 0xFFD8.
			assertEquals(0xFFD8, in.read() << 8 | in.read());
		}
	}

	@Test
	public void moreAppsOpensTheLink() {
		send("loadMoreApp", "{\"bundleid\":\"market://details?id=com.example\"}");
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.example", intent.getDataString());
	}

	@Test
	public void bannerIsAddedOnTop() {
		send("loadAdMob", null);
		ViewGroup content = game.findViewById(android.R.id.content);
		// The banner layout is looked for as the last child of the content view.
		LinearLayout adLayout = (LinearLayout) content.getChildAt(content.getChildCount() - 1);
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
		assertEquals((int) game.getY(90), adLayout.getLayoutParams().height);
		assertTrue(logged("log", "AdMob Load : ANDROID"));
	}

	@Test
	public void chartboostInterstitialClosesOnFirstBackPress() {
		// The Chartboost stub marks the interstitial as showing, so the first back press only
		// closes it and the second finishes the activity.
		send("startAdbudz", null);
		assertTrue(logged("log", "DID DISPLAY INTERSTITIAL"));
		game.onBackPressed();
		assertFalse(game.isFinishing());
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}

	@Test
	public void admobInterstitialIsShownOnceLoaded() {
		send("loadLeadBolt", null);
		// The stubbed ad loads on the looper's next turn, which send's idle runs, and only then
		// shows its dialog.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Dismissed so the check after relaunch can't pass on this old dialog.
		ShadowDialog.getLatestDialog().dismiss();
		launch();
		send("loadApptentiveRatingModule", null);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
