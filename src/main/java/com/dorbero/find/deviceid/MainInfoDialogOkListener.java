/*
 * Handles the info dialog's OK button; it does nothing itself, since AlertDialog buttons dismiss
 * the dialog on their own.
 */
package com.dorbero.find.deviceid;

import android.content.DialogInterface;

class MainInfoDialogOkListener implements DialogInterface.OnClickListener {
	final MainItemClickListener itemListener;
	
	MainInfoDialogOkListener(MainItemClickListener listener){
		itemListener=listener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		
	}

}
