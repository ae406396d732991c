// Stand-in for the support library's activity base class: the screens call on it only what
// android.app.Activity already has, so it is an Activity and adds nothing.
package android.support.v7.a;

import android.app.Activity;

public class u extends Activity {
}
