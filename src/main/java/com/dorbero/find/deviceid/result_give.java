/*
 * Results screen that MainActivity opens once the phone-state permission is granted. onCreate
 * begins loading an interstitial ad and binds an adapter over infoItems. It then starts
 * ResultSplashTask and fills the list through setupList without checking the permission again.
 * ResultItemClickListener and its dialog listeners share the identifier fields and selectedValue,
 * and ResultSplashTask reads interstitialAd when its pause ends.
 */
package com.dorbero.find.deviceid;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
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

public class result_give extends Activity {
	String androidId,imei,wifiMac,hardwareSerial,advertiserId,subscriberId,simSerial,simOperator,buildFingerprint;
	ListView listView;
	
	ArrayAdapter adapter;
	String selectedValue="";
	ArrayList<String> infoItems= new ArrayList<String>();
	InterstitialAd interstitialAd;
	/**
	 * Same hex MD5 as in MainActivity: 16 digest bytes become 32 lowercase hex digits, each byte
	 * padded to two (0x05 gives "05"). An empty string comes back if MD5 is unavailable.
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
	 * Reads the identifiers in display order, storing each raw value in its field and a labelled
	 * row in infoItems; the labels must keep the prefixes ResultItemClickListener matches on.
	 */
	public void collectDeviceInfo(){
		
	// Get Android ID
			androidId = Secure.getString(this.getContentResolver(),
					Secure.ANDROID_ID);
			infoItems.add("Android Device ID : " + androidId.toUpperCase());
			
			// Get Admob Test Advertiser ID
			// The advertiser ID is the MD5 of the Android ID.
			advertiserId = md5(androidId);
			infoItems.add("Advertiser ID : " + advertiserId.toUpperCase());
					

				//GET IMEI NUMBER;
			TelephonyManager tMgr =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
			// These TelephonyManager reads need READ_PHONE_STATE; MainActivity opens this screen
			// after that permission is granted.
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
	/**
	 * Must run after listView is assigned in onCreate; it fills the list before attaching the
	 * click handler, so each row the handler can see has its field set.
	 */
	public void setupList(){
		collectDeviceInfo();
		listView.setOnItemClickListener(new ResultItemClickListener(this));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result_give);
		// Created before the splash task starts, since ResultSplashTask dereferences
		// interstitialAd when its pause ends.
		interstitialAd = new InterstitialAd(this);
        
        interstitialAd.setAdUnitId("YOUR_RESULT_AD_UNIT_ID");
        
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
       
        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
		listView = findViewById(R.id.listView1);
		// The adapter wraps infoItems directly; setupList appends to it a few lines later in the
		// same onCreate.
		adapter = new ArrayAdapter(this,
				android.R.layout.simple_list_item_1,infoItems);
		listView.setAdapter(adapter);
		// Unlike MainActivity, this activity starts the splash task here in onCreate rather than
		// inside collectDeviceInfo.
		ResultSplashTask splash = new ResultSplashTask(this);
		splash.execute(new String[0]);
		setupList();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// As in MainActivity, each matching branch acts and then falls through to the superclass
		// call's result.
		int id = item.getItemId();
		// Handle action bar item clicks here.
		
		if(id == R.id.Rate){
			try{
			// If no app handles the market: link, startActivity throws ActivityNotFoundException
			// and a toast is shown instead.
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
			// Exits the whole process with status 1, not just this activity.
			System.exit(1);
		}
		
		return super.onOptionsItemSelected(item);
	}
}
