/*
 * Handles the results dialog's OK button; the body is empty and dismissal comes from AlertDialog's
 * own button handling.
 */
package com.dorbero.find.deviceid;

import android.content.DialogInterface;

class ResultInfoDialogOkListener implements DialogInterface.OnClickListener {
	final ResultItemClickListener itemListener;
	
	ResultInfoDialogOkListener(ResultItemClickListener listener){
		itemListener=listener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		
	}

}
