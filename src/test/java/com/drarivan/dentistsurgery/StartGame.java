/*
 * Launches the game and replays a script of native messages, printing each one and then any new
 * dialog, toast or started intent it caused, so the game's answers can be watched without the
 * native engine.
 */
package com.drarivan.dentistsurgery;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the game and plays the native side: sends each message of the property "send", prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() throws Exception {
		DentistSurgeryNew game = Robolectric.buildActivity(DentistSurgeryNew.class).setup().get();
		// Property send holds a JSON array of message objects; unset, it is empty and the game
		// just starts.
		JSONArray messages = new JSONArray(System.getProperty("send", "[]"));
		Dialog dialog = null;
		Toast toast = null;
		for (int i = 0; i < messages.length(); i++) {
			System.out.println("game sends: " + messages.get(i));
			AndroidNDKHelper.RecieveCppMessage(messages.get(i).toString());
			shadowOf(Looper.getMainLooper()).idle();
			// Compared by identity with the last one printed, so each dialog or toast is reported
			// once.
			if (ShadowDialog.getLatestDialog() != dialog) {
				dialog = ShadowDialog.getLatestDialog();
				System.out.println("dialog: " + shadowOf(dialog).getTitle() + (dialog instanceof AlertDialog ? " / " + shadowOf((AlertDialog) dialog).getMessage() : ""));
			}
			if (ShadowToast.getLatestToast() != toast) {
				toast = ShadowToast.getLatestToast();
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
			// Drains every intent started since the last message.
			for (Intent intent; (intent = shadowOf(game).getNextStartedActivity()) != null;)
				System.out.println("intent: " + intent.getAction() + " " + intent.getDataString());
		}
	}
}
