// Stand-in for Umeng's share SDK (not served by any registry): nothing to hand back, as shares go through ACTION_SEND.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

	private static final UMShareAPI INSTANCE = new UMShareAPI();

	public static UMShareAPI get(Context context) {
		// The context is ignored here; Umeng initialises its share API with it.
		return INSTANCE;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
