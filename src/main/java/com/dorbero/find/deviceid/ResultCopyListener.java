/*
 * Handles the Copy button of the results dialog by copying result_give's selectedValue to the
 * clipboard as plain text labelled "value", then showing a "Copied" toast.
 */
package com.dorbero.find.deviceid;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

class ResultCopyListener implements DialogInterface.OnClickListener {
final ResultItemClickListener itemListener;
	
	ResultCopyListener(ResultItemClickListener listener){
		itemListener=listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// selectedValue was set by ResultItemClickListener just before the dialog appeared, so it
		// is the tapped row's raw value.
		ClipboardManager clipboard = (ClipboardManager) itemListener.activity.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("value",itemListener.activity.selectedValue);
		clipboard.setPrimaryClip(clip);
		Toast.makeText(itemListener.activity, "Copied", Toast.LENGTH_LONG).show();
	}
}
