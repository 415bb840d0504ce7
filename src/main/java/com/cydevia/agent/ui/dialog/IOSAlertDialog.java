/*
 * A booking dialog built from a fixed layout, with a caller-supplied View placed in its content
 * area and fields for name, sex, phone and remark. builder() must be called first, because it
 * inflates the layout, binds every field and creates the Dialog that the setters and show() use.
 * Both buttons run the caller's click listener and then dismiss. The positive button also reads
 * the filled-in fields and passes them to the OnSureClickListener when one is set.
 */
package com.cydevia.agent.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydevia.agent.R;

/**
 * 预约看房对话框：调用方给的View（时间选择）加上客户姓名、性别、电话和备注
 */
public class IOSAlertDialog {

	private Context context;
	/**
	 * Created by builder(), so it is null until then, and show() or any setter fails before it.
	 */
	private Dialog dialog;
	private TextView txt_title;
	private LinearLayout lLayout_content;
	private EditText et_customername, et_customerphone, et_remark;
	private RadioGroup rg_sex;
	private Button btn_neg, btn_pos;
	/**
	 * Read only when the positive button is clicked, so it may be set any time before that.
	 */
	private OnSureClickListener mListener;

	public IOSAlertDialog(Context context) {
		this.context = context;
	}

	public IOSAlertDialog builder() {
		View view = View.inflate(context, R.layout.view_iosalertdialog, null);
		txt_title = (TextView) view.findViewById(R.id.txt_title);
		lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);
		et_customername = (EditText) view.findViewById(R.id.et_customername);
		et_customerphone = (EditText) view.findViewById(R.id.et_customerphone);
		et_remark = (EditText) view.findViewById(R.id.et_remark);
		rg_sex = (RadioGroup) view.findViewById(R.id.rg_sex);
		btn_neg = (Button) view.findViewById(R.id.btn_neg);
		btn_pos = (Button) view.findViewById(R.id.btn_pos);
		dialog = new Dialog(context, R.style.FyTheme_dialogActivity);
		dialog.setContentView(view);
		return this;
	}

	public IOSAlertDialog setTitle(String title) {
		txt_title.setText(title);
		return this;
	}

	/**
	 * Appended inside lLayout_content after whatever the layout already places there; calling it
	 * twice adds both views.
	 */
	public IOSAlertDialog setView(View view) {
		lLayout_content.addView(view);
		return this;
	}

	public IOSAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
		btn_neg.setText(text);
		// The caller's listener runs first, so it still sees the dialog open; the dialog closes
		// afterwards.
		btn_neg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	// 先执行调用方的监听，再把填写的内容交给OnSureClickListener
	public IOSAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
		btn_pos.setText(text);
		btn_pos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				if (mListener != null) {
					// Any choice other than rb_woman, including no choice at all, is reported as
					// "1".
					String sex = rg_sex.getCheckedRadioButtonId() == R.id.rb_woman ? "2" : "1";
					// The field texts are passed as typed, without trimming or checking, so empty
					// strings are possible.
					mListener.onSureBtnClick(et_customername.getText().toString(), sex,
							et_customerphone.getText().toString(), et_remark.getText().toString());
				}
				dialog.dismiss();
			}
		});
		return this;
	}

	public void setOnSettingListener(OnSureClickListener listener) {
		mListener = listener;
	}

	public void show() {
		dialog.show();
	}

	public interface OnSureClickListener {
		void onSureBtnClick(String customername, String sex, String customerphone, String remark);
	}
}
