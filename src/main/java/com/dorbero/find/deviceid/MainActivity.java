/*
 * Shows a list of device and SIM identifiers, gated on the phone-state permission. onCreate starts
 * loading an interstitial ad and binds an adapter over infoItems. If the permission is already
 * held, it fills the list at once through setupList; otherwise it asks for the permission. When a
 * later request is granted, the results screen result_give opens and this activity finishes, so
 * this list is filled only on the already-granted path. MainItemClickListener and its dialog
 * listeners read and write the identifier fields and selectedValue, and MainSplashTask reads
 * interstitialAd.
 */
package com.dorbero.find.deviceid;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class MainActivity extends Activity {
	ListView listView;
	/**
	 * Raw values as read in collectDeviceInfo; the click listener copies one of them, in its
	 * stored case, into selectedValue.
	 */
	String androidId,imei,wifiMac,hardwareSerial,advertiserId,subscriberId,simSerial,simOperator,buildFingerprint;
	ArrayAdapter adapter;
	/**
	 * Value of the last tapped row, overwritten on each matching tap and read by the Copy button.
	 */
	String selectedValue="";
	/**
	 * Backing list of the adapter; each entry is a label prefix followed by its value, and those
	 * prefixes are what MainItemClickListener matches on.
	 */
	ArrayList<String> infoItems= new ArrayList<String>();
	InterstitialAd interstitialAd;
	/**
	 * Returns the lowercase hex MD5 of s's bytes in the platform default charset, two digits per
	 * byte, so 32 characters on success; e.g. byte 0x0A gives "a" from toHexString, padded to
	 * "0a", and byte -1 is masked to 255, giving "ff". Returns an empty string if MD5 is
	 * unavailable.
	 */
	public String md5(String s) {
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest
					.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// Masking with 0xFF turns the signed byte into 0..255, so negative bytes don't
				// come out as eight-digit hex strings.
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}
	/**
	 * Fills infoItems and only then attaches the click listener; listView must already be set by
	 * onCreate.
	 */
	public void setupList(){
		collectDeviceInfo();
		listView.setOnItemClickListener(new MainItemClickListener (this));
			}
	/**
	 * True when every permission in PERMS is granted to the caller or this app; the loop stops at
	 * the first one that is not.
	 */
	public boolean hasPhonePermission(){
		boolean hasPermission = true;
		String[] PERMS={
				 Manifest.permission.READ_PHONE_STATE

			};
			for (String perm:PERMS){
				if (checkCallingOrSelfPermission(perm)!= PackageManager.PERMISSION_GRANTED){
					hasPermission =false;
					break;
				}
			}
			return hasPermission;
	}
	public void requestPhonePermission(){
		String[] PERMS={
			Manifest.permission.READ_PHONE_STATE
			
		};
		// Runtime permission requests exist only from API 23 on; on older releases this method
		// does nothing.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
			// Request code 123 is the one onRequestPermissionsResult checks for.
			requestPermissions(PERMS,123);
		}
	}
	/**
	 * Reads each identifier, stores it in its field and appends a labelled row to infoItems in
	 * display order. It also starts MainSplashTask, whose interstitial is shown once its
	 * background pause ends.
	 */
	public void collectDeviceInfo(){
		MainSplashTask splash = new MainSplashTask(this);
		splash.execute(new String[0]);
		// Get Android ID
		androidId = Secure.getString(this.getContentResolver(),
				Secure.ANDROID_ID);
		// The row shows the Android ID upper-cased, while androidId keeps the stored case, and the
		// MD5 below is taken of the stored value.
		infoItems.add("Android Device ID : " + androidId.toUpperCase());
		
		// Get Admob Test Advertiser ID
		// The advertiser ID is the MD5 of the Android ID.
		advertiserId = md5(androidId);
		infoItems.add("Advertiser ID : " + advertiserId.toUpperCase());
				

			//GET IMEI NUMBER;
		TelephonyManager tMgr =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		// These TelephonyManager reads need READ_PHONE_STATE; in this class collectDeviceInfo is
		// reached only through setupList after hasPhonePermission returns true.
		imei = tMgr.getDeviceId();
		infoItems.add("IMEI Number : "+imei);
		
		//GET SIM Subscriber ID
		subscriberId = tMgr.getSubscriberId();
		infoItems.add("SIM Subscriber ID : "+subscriberId);
		
		//GET SIM Serial Number
		 simSerial = tMgr.getSimSerialNumber();
		infoItems.add("SIM Card Serial : "+simSerial);
		
		//GET SIM OPERATOR ID
		 simOperator = tMgr.getSimOperator();
		infoItems.add("SIM Operator ID : "+ tMgr.getSimOperator());
		 
		 //GET HARDWARE SERIAL NUMBER
		 
		 hardwareSerial = android.os.Build.SERIAL;
		 infoItems.add("Hardware Serial : "+hardwareSerial);

		
		 //GET MAC ADDRESS OF WIFI
		 WifiManager wifiMan = (WifiManager) this.getSystemService(
		         Context.WIFI_SERVICE);
		 WifiInfo wifiInfo = wifiMan.getConnectionInfo();
		          wifiMac = wifiInfo.getMacAddress();
		 infoItems.add("Wi-Fi MAC : "+wifiMac);
		 
		 // GET FINGERPRINTS
		 buildFingerprint = android.os.Build.FINGERPRINT;
		 infoItems.add("Device Build Fingerprints : "+buildFingerprint);
		
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Create an ad.
        interstitialAd = new InterstitialAd(this);
        
        interstitialAd.setAdUnitId("YOUR_MAIN_AD_UNIT_ID");
        
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
       
        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
		// interstitialAd is created above, before setupList can start MainSplashTask, which
		// dereferences it when its pause ends.
		listView = findViewById(R.id.listView);
		// The adapter wraps infoItems itself, which setupList fills later in this same onCreate.
		adapter = new ArrayAdapter(this,
				android.R.layout.simple_list_item_1,infoItems);
		listView.setAdapter(adapter);
		// Without the permission the list here stays empty; the answer arrives in
		// onRequestPermissionsResult.
		if (hasPhonePermission()){
			setupList();
		}else{
			requestPhonePermission();
		}
		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Handle action bar item clicks here.
		
		if(id == R.id.Rate){
			try{
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dorbero.find.deviceid")));
			}catch(ActivityNotFoundException e){
				Toast.makeText(this, "No store app found", Toast.LENGTH_LONG).show();
			}
		}
		
		
		
		if(id==R.id.Apps){
			try{
			 startActivity(new Intent(Intent.ACTION_VIEW,
	 	                Uri.parse("market://search?q=pub:"+"Example Developer")));
			}catch(ActivityNotFoundException e){
				Toast.makeText(this, "No store app found", Toast.LENGTH_LONG).show();
			}
		}
		if(id == R.id.exit){
			// Ends the whole process with status 1 rather than just finishing this activity.
			System.exit(1);
		}
		
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[]permission, int[]grantResults){
		boolean phoneAccepted=false;
		
		switch(requestCode){
		case 123:
			// Any other request code, or an empty grantResults array from a cancelled request,
			// leaves this false.
			phoneAccepted =grantResults.length>0;

			// Every result must be granted; e.g. {GRANTED} leaves true, while {GRANTED, DENIED}
			// turns it false and it stays false.
			for(int g:grantResults){
				phoneAccepted = phoneAccepted &&(g==PackageManager.PERMISSION_GRANTED);
			}
			break;
		}
		if(phoneAccepted){
		// On grant, the list is built in result_give instead of here, and finish() removes this
		// activity so Back doesn't return to its empty list.
		startActivity(new Intent(this, result_give.class));
		finish();
	}else {
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
			// Closes only when a rationale would be shown, leaving the toast to show. After a
			// permanent denial the list just stays empty.
			if(shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)){
				Toast.makeText(this, "App wont work until you grant permissions!! ", Toast.LENGTH_LONG).show();
				finish();
				}
			}
		}
	}	
			
	
	

}
