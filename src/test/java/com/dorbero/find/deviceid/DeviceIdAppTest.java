/*
 * Robolectric tests that run the app's two list screens, MainActivity and result_give, against
 * host values seeded before each test: an Android ID, telephony identifiers, a hardware serial, a
 * build fingerprint and a Wi-Fi MAC. Each test launches one screen, grants READ_PHONE_STATE where
 * it needs a filled list, and then checks the listed rows, the permission answers, the row dialog
 * with its copy button, the options menu or the splash interstitial. Helpers shared by both
 * screens do the clicking and checking. exitCodeOf catches System.exit calls, and the paused
 * executor holds each splash task until a test runs it.
 */
package com.dorbero.find.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Tests of what the app does, on both screens where both do it, with values set in the host. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdAppTest {
	private static final String ANDROID_ID = "9774d56d682e549c";
	/**
	 * Expected rows in screen order, each shaped "label : value". The Android ID row shows the
	 * seeded id in capitals (9774D56D682E549C), while the copy test expects the lowercase
	 * ANDROID_ID on the clipboard.
	 */
	private static final List<String> ROWS = Arrays.asList(
			"Android Device ID : 9774D56D682E549C",
			"Advertiser ID : CF95DC53F383F9A836FD749F3EF439CD",
			"IMEI Number : 356938035643809",
			"SIM Subscriber ID : 310260000000000",
			"SIM Card Serial : 89014103211118510720",
			"SIM Operator ID : 310260",
			"Hardware Serial : R58M12ABCDE",
			"Wi-Fi MAC : 02:1a:2b:3c:4d:5e",
			"Device Build Fingerprints : brand/product/device:15/ID/1:user/release-keys");

	private Application app;
	/**
	 * Receives every AsyncTask the screens start, so a splash task only runs when
	 * runSplashAndExpectAd calls runAll.
	 */
	private PausedExecutorService splashExecutor;

	@Before
	public void setUpHost() {
		app = RuntimeEnvironment.getApplication();
		splashExecutor = new PausedExecutorService();
		// Must come before any launch so that the splash task queues here instead of running at
		// once.
		ShadowPausedAsyncTask.overrideExecutor(splashExecutor);
		// READ_PHONE_STATE is left ungranted here, so each test chooses whether a screen starts
		// with the permission or has to ask for it.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
		TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
		shadowOf(telephony).setDeviceId("356938035643809");
		shadowOf(telephony).setSubscriberId("310260000000000");
		shadowOf(telephony).setSimSerialNumber("89014103211118510720");
		shadowOf(telephony).setSimOperator("310260");
		// Build.SERIAL is a static final field, so it is set by reflection.
		ReflectionHelpers.setStaticField(Build.class, "SERIAL", "R58M12ABCDE");
		ShadowBuild.setFingerprint("brand/product/device:15/ID/1:user/release-keys");
		shadowOf(app.getSystemService(WifiManager.class).getConnectionInfo()).setMacAddress("02:1a:2b:3c:4d:5e");
	}

	private MainActivity launchMain() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private result_give launchResult() {
		return Robolectric.buildActivity(result_give.class).setup().get();
	}

	/**
	 * Turns each adapter item into its toString text so that the whole list can be compared with
	 * ROWS in one assertEquals.
	 */
	private static List<String> rows(ListView listView) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < listView.getCount(); i++) {
			rows.add(listView.getItemAtPosition(i).toString());
		}
		return rows;
	}

	/** Runs action and returns the code it passed to System.exit, or -1 if it did not exit. */
	private static int exitCodeOf(Runnable action) {
		// A one-element array lets the anonymous manager write the code back, and it keeps -1 when
		// checkExit is never reached.
		int[] code = {-1};
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				code[0] = status;
				// Throwing stops the JVM from exiting, and the catch below swallows the exception.
				throw new SecurityException("exit " + status);
			}

			// Allows every other permission check, including the one System.setSecurityManager
			// makes when the previous manager is put back.
			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			action.run();
		} catch (SecurityException exited) {
			// System.exit was stopped here.
		} finally {
			// Restores the manager even when action throws something other than the exit
			// exception.
			System.setSecurityManager(previous);
		}
		return code[0];
	}

	@Test
	public void listsNineIdentifiersWhenPhoneStateIsGranted() {
		// Granted before launch, so the list is filled during setup.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		MainActivity activity = launchMain();
		assertEquals(ROWS, rows((ListView) activity.findViewById(R.id.listView)));
	}

	@Test
	public void grantedOpensResultScreenAndFinishes() {
		// Launched without the permission, so the screen asks for it with request code 123 and
		// leaves its list empty.
		MainActivity activity = launchMain();
		assertEquals(Manifest.permission.READ_PHONE_STATE,
				shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
		assertEquals(0, ((ListView) activity.findViewById(R.id.listView)).getCount());

		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// Delivers the grant by hand, which Robolectric does not do by itself.
		activity.onRequestPermissionsResult(123, new String[] {Manifest.permission.READ_PHONE_STATE},
				new int[] {PackageManager.PERMISSION_GRANTED});
		assertEquals(result_give.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deniedWithRationaleToastsAndCloses() {
		MainActivity activity = launchMain();
		shadowOf(app.getPackageManager())
				.setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
		// With a rationale pending, a denial shows a toast and finishes the screen without calling
		// System.exit, so the code stays -1.
		int code = exitCodeOf(() -> activity.onRequestPermissionsResult(123,
				new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {PackageManager.PERMISSION_DENIED}));
		assertEquals(-1, code);
		assertTrue(activity.isFinishing());
		assertEquals("App wont work until you grant permissions!! ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deniedForGoodLeavesEmptyListOpen() {
		MainActivity activity = launchMain();
		// Clears anything queued at launch, so the null check below only sees activities started
		// by the two answers.
		shadowOf(activity).clearNextStartedActivities();
		int code = exitCodeOf(() -> activity.onRequestPermissionsResult(123,
				new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {PackageManager.PERMISSION_DENIED}));
		// A cancelled request answers with empty arrays, and is no grant either.
		activity.onRequestPermissionsResult(123, new String[0], new int[0]);
		assertEquals(-1, code);
		assertEquals(0, ((ListView) activity.findViewById(R.id.listView)).getCount());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void resultScreenListsNineIdentifiers() {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		result_give activity = launchResult();
		assertEquals(ROWS, rows((ListView) activity.findViewById(R.id.listView1)));
	}

	/** Taps the first row, presses OK on its dialog, then taps it again and presses Copy. */
	private static void tapFirstRowThenOkThenCopy(Activity activity, ListView listView) {
		// Row 0 is the Android ID row, so its dialog is titled with that label.
		listView.performItemClick(null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Android Device ID", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the dismissal posted to the main looper run before isShowing is checked.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		// OK only closes the dialog and copies nothing.
		assertNull(activity.getSystemService(ClipboardManager.class).getPrimaryClip());

		listView.performItemClick(null, 0, 0);
		// The negative button is Copy. It puts the raw value under the label "value" and toasts
		// "Copied".
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		ClipData clip = activity.getSystemService(ClipboardManager.class).getPrimaryClip();
		assertEquals("value", clip.getDescription().getLabel().toString());
		assertEquals(ANDROID_ID, clip.getItemAt(0).getText().toString());
		assertEquals("Copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rowDialogAndCopyOnMainScreen() {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		MainActivity activity = launchMain();
		tapFirstRowThenOkThenCopy(activity, (ListView) activity.findViewById(R.id.listView));
	}

	@Test
	public void rowDialogAndCopyOnResultScreen() {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		result_give activity = launchResult();
		tapFirstRowThenOkThenCopy(activity, (ListView) activity.findViewById(R.id.listView1));
	}

	/** Clicks Rate and Apps in the screen's options menu, then both with no store app, then exit. */
	private static void clickMenu(Activity activity) {
		// Inflates the screen's menu into a RoboMenu so that clickMenuItem can find Rate, Apps and
		// exit.
		activity.onCreateOptionsMenu(new RoboMenu(activity));
		shadowOf(activity).clickMenuItem(R.id.Rate);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.dorbero.find.deviceid", rate.getDataString());
		shadowOf(activity).clickMenuItem(R.id.Apps);
		Intent apps = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, apps.getAction());
		assertEquals("market://search?q=pub:Example Developer", apps.getDataString());
		// Without a store app to open them, Rate and Apps keep the screen open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(activity).clickMenuItem(R.id.Rate);
		shadowOf(activity).clickMenuItem(R.id.Apps);
		assertFalse(activity.isFinishing());
		// The exit item calls System.exit(1).
		assertEquals(1, exitCodeOf(() -> shadowOf(activity).clickMenuItem(R.id.exit)));
	}

	@Test
	public void optionsMenuOnMainScreen() {
		clickMenu(launchMain());
	}

	@Test
	public void optionsMenuOnResultScreen() {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		clickMenu(launchResult());
	}

	/** Runs the splash task and checks that it showed the screen's interstitial and how long it waited. */
	private void runSplashAndExpectAd(String adUnitId, long minimumWaitMillis) {
		long start = System.nanoTime();
		// Runs the queued splash task's background work on this thread, and the looper idle then
		// delivers its result to the main thread.
		splashExecutor.runAll();
		ShadowLooper.idleMainLooper();
		// Converts nanoseconds to milliseconds. For example, 3,700,000,000 ns becomes 3700 ms,
		// which passes a 3636 ms minimum.
		assertTrue((System.nanoTime() - start) / 1_000_000 >= minimumWaitMillis);
		// InterstitialAd.show writes one line tagged Interstitial that names its ad unit, so a
		// count of one means this screen's ad was shown exactly once.
		assertEquals(1, ShadowLog.getLogsForTag("Interstitial").stream()
				.filter(log -> log.msg.contains(adUnitId)).count());
	}

	@Test
	public void interstitialAfterMainSplash() {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		launchMain();
		// The main screen's splash waits at least 3636 ms before its interstitial.
		runSplashAndExpectAd("YOUR_MAIN_AD_UNIT_ID", 3636);
	}

	@Test
	public void interstitialAfterResultSplash() {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		launchResult();
		// The result screen's splash waits longer, at least 6363 ms.
		runSplashAndExpectAd("YOUR_RESULT_AD_UNIT_ID", 6363);
	}
}
