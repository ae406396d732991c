/*
 * Shows a dialog explaining the tapped row of result_give's list. Each label prefix that
 * collectDeviceInfo writes is checked against the row text. A match stores the raw field in
 * activity.selectedValue and fills the dialog's title and message. ResultCopyListener reads that
 * value when Copy is pressed, which is why it is assigned before the dialog is shown, and
 * ResultInfoDialogOkListener adds nothing to the default dismissal.
 */
package com.dorbero.find.deviceid;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class ResultItemClickListener implements AdapterView.OnItemClickListener{
	/**
	 * Kept as result_give so the branches can reach its package-private identifier fields and
	 * selectedValue, and the dialog listeners reach the activity through it.
	 */
	final result_give activity;
			ResultItemClickListener(result_give act){
				activity=act;
			}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		
		AlertDialog.Builder builder=new AlertDialog.Builder(activity);
		
		// No two prefixes overlap, so a tap runs at most one branch; an unmatched row would show
		// an empty dialog with selectedValue left as it was.
		if (parent.getItemAtPosition(position).toString().startsWith("Android Device ID : ")){
			// Copies androidId in its stored case, not the upper-cased form the row displays.
			activity.selectedValue = activity.androidId;
			builder.setTitle("Android Device ID");
	        builder.setMessage("Is a 64 bit number that is randomly generated when the user first sets up the device and should remain constant for the lifetime of the user`s device.\n"+" \n(The value may change if a factory reset is performed on the device)"+"\n");
		}
		if (parent.getItemAtPosition(position).toString().startsWith("Advertiser ID : ")){
			activity.selectedValue = activity.advertiserId;
	        builder.setTitle("Advertiser Device ID");
	        builder.setMessage("It the ADMOB Test device ID used to display Ads on test device.");
        }
		if(parent.getItemAtPosition(position).toString().startsWith("IMEI Number : ")){
			activity.selectedValue = activity.imei;
        	builder.setTitle("IMEI");
        	builder.setMessage("The International Mobile Equipment Identity(IMEI) is a unique number to identify GSM mobile phones.\nThe USSD code to identify IMEI number is *#06#");
        	}
		if(parent.getItemAtPosition(position).toString().startsWith("SIM Subscriber ID : ")){
			activity.selectedValue = activity.subscriberId;
        	builder.setTitle("SIM Subscriber ID");
        	builder.setMessage("This is a unique identifier that defines a subscriber in the wireless world,including the country and mobile network to which the subscriber belongs.\n"+
        			"The format is MCC-MNC-MSIN \n\n"+
        			"where MCC=Mobile country code\n"+
        			"MNC=Mobile network code\n"+
        			"MSIN=Sequential serial number");
        	}
		if(parent.getItemAtPosition(position).toString().startsWith("SIM Card Serial : ")){
			activity.selectedValue = activity.simSerial;
        	builder.setTitle("SIM Card Serial");
        	builder.setMessage("Each SIM is internationally identified by its integrated circuit card identifier(ICCID).\nICCID are stored in the SIM cards.");
        	}
		if(parent.getItemAtPosition(position).toString().startsWith("SIM Operator ID : ")){
			activity.selectedValue = activity.simOperator;
        	builder.setTitle("SIM Operator ID");
        	builder.setMessage("The MCC+MNC of the provider of the SIM\n"+
        			"MCC=Mobile Country Code\n"+
        			"MNC=Mobile Network Code ");
        	}
		if(parent.getItemAtPosition(position).toString().startsWith("Hardware Serial : ")){
			activity.selectedValue = activity.hardwareSerial;
        	builder.setTitle("Hardware Serial");
        	builder.setMessage("The hardware serial number if available is Alphanumeric only.");
        	}
		if(parent.getItemAtPosition(position).toString().startsWith("Wi-Fi MAC : ")){
			activity.selectedValue = activity.wifiMac;
        	builder.setTitle("Wi-Fi MAC : ");
        	builder.setMessage("The Media Access Control(MAC) address is a unique 12 character identifier for a specific piece of hardware.");
        	}
		// Matches without a trailing space; the row itself reads "Device Build Fingerprints : "
		// plus the value, so the test still succeeds.
		if(parent.getItemAtPosition(position).toString().startsWith("Device Build Fingerprints :")){
			activity.selectedValue = activity.buildFingerprint;
        	builder.setTitle("Device Build Fingerprints :");
        	builder.setMessage("A String that uniquely identifies this build.\n"+
        			"It must follow the below template:\n"+
        			"BRAND/PRODUCT/DEVICE/BOARD:VERSION.RELEASE/ID/VERSION.INCREMENTAL:TYPE/TAGS");
        	}
		// Each button listener gets this click listener and goes through its activity field.
		builder.setPositiveButton("OK", new ResultInfoDialogOkListener (this));
        builder.setNegativeButton("Copy", new ResultCopyListener(this));
        builder.create().show();
	}

}
