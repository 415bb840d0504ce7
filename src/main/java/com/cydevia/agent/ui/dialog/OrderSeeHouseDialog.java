/*
 * Dialog shown at the bottom of the screen that is its own click listener. In onCreate it inflates
 * dialog_orderseehouse and looks up a submit image and a date text view.
 */
package com.cydevia.agent.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevia.agent.R;

/**
 * 选择日期的对话框
 */
public class OrderSeeHouseDialog extends Dialog implements
        View.OnClickListener {

    private ImageView btn_submit;
    private TextView dateText2;

    boolean isMonthSetted = false;
    boolean isDaySetted = false;

    private Context context;

    public OrderSeeHouseDialog(Context context) {
        super(context, R.style.FyTheme_dialogActivity);
        this.context = context;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Dialog#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_orderseehouse);
        Window dialogWindow = getWindow();
        // 把 Dialog 设置在底部
        dialogWindow.setGravity(Gravity.BOTTOM);

        btn_submit = (ImageView) findViewById(R.id.btn_submit);

        dateText2 = (TextView) findViewById(R.id.txt_date2);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Every id falls through to the default branch, so a click triggers nothing. A new button
        // needs a case here and setOnClickListener(this) on its view, because onCreate registers
        // no listeners.
        int id = v.getId();

        switch (id) {

             default:
                 break;
        }
    }

}
