// Stand-in for the JPush client SDK (not served by any registry): no push service here; the alias is accepted at once.
package cn.jpush.android.api;

import android.content.Context;

/**
 * The action and extra names of a received notification, as the push service broadcasts them.
 */
public class JPushInterface {

	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
	public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
	public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
	public static final String EXTRA_RICHPUSH_HTML_PATH = "cn.jpush.android.HTML_PATH";
	public static final String EXTRA_RICHPUSH_HTML_RES = "cn.jpush.android.HTML_RES";

	/**
	 * Succeeds at once with code 0; JPush's SDK reports after its server answers.
	 */
	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		if (callback != null) {
			callback.gotResult(0, alias, null);
		}
	}
}
