/*
 * Stand-in for the support library's activity base class (b.b.k.l), which both screens extend.
 * The framework's Activity does its work.
 */
package b.b.k;

import android.app.Activity;

public class l extends Activity {
}
