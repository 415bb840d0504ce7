/*
 * A WebView that swallows any touch-down arriving within 300 ms of the previous one, so quick
 * double taps are not passed on to the page.
 */
package com.cydevia.agent.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class MyWebView extends WebView {
      long last_time;
       public MyWebView(Context context, AttributeSet attrs) {
              super(context, attrs);
       }
   
       // 300ms 内的连续按下被拦截，避免双击
       @Override
       public boolean onTouchEvent(MotionEvent ev) {
              switch (ev.getAction()) {
              case MotionEvent.ACTION_DOWN:
                     long current_time = System.currentTimeMillis();
                     // last_time is updated even on a swallowed press, so each down is compared
                     // only to the one before it. With downs at 0, 200 and 450 ms, both later
                     // presses are dropped.
                     if (current_time - last_time < 300) {
                            last_time = current_time;
                            return true;
                     } else {
                            last_time = current_time;
                            break;
                     }
              default:
                     break;
              }
              return super.onTouchEvent(ev);
       }
         
}
