// Stand-in for the support library's alert-dialog builder, handing on to
// android.app.AlertDialog.Builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class t extends AlertDialog.Builder {
	public t(Context context) {
		super(context);
	}

	/** Sets the title. */
	public t a(CharSequence title) {
		setTitle(title);
		return this;
	}

	/** Sets the message. */
	public t b(CharSequence message) {
		setMessage(message);
		return this;
	}

	/** Sets the positive button. */
	public t a(CharSequence label, DialogInterface.OnClickListener listener) {
		setPositiveButton(label, listener);
		return this;
	}

	/** Sets the negative button. */
	public t b(CharSequence label, DialogInterface.OnClickListener listener) {
		setNegativeButton(label, listener);
		return this;
	}

	/** Creates the dialog; the caller shows it. */
	public AlertDialog b() {
		return create();
	}
}
