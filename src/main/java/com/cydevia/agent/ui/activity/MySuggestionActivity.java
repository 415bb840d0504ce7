/*
 * Lets the user send free-text feedback. Tapping the submit image reads the EditText, checks its
 * length and posts the text as JSON to the feedback endpoint. When the server call succeeds it
 * shows a thank-you toast and clears the field. The back area finishes the activity.
 */
package com.cydevia.agent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.request.RSuggestionEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.utils.JsonUtils;

/**
 * @description 我的建议
 */
public class MySuggestionActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText et_insert = null;
	private String suggestion;
	private RelativeLayout relative_leftimage;
	private ImageView iv_submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mysuggestion);
		initView();
	}

	private void initView() {
		et_insert = (EditText) findViewById(R.id.et_insert);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		iv_submit = (ImageView) findViewById(R.id.iv_submit);
		iv_submit.setOnClickListener(this);
		relative_leftimage.setOnClickListener(this);

	}

	protected void submitSuggestion() {
		suggestion = et_insert.getText().toString();
		// Only 1 to 240 characters are sent. Empty text, or text of 241 characters or more, goes
		// to the else branch and shows the prompt toast instead of making a request.
		if (suggestion.length() <= 240 && suggestion.length() > 0) {
			FyRequsetParams params = new FyRequsetParams(this);
			params.addBodyParameter("info",
					JsonUtils.toJson(new RSuggestionEntity("", suggestion)));
			HttpManager.getInstance().sendPost(this,
					"https://android.agent-app.example/agentApp/app/user/addFeedBack.do",
					params, BaseEntity.class, new HttpManager.HttpResultListener() {

						@Override
						public void onSucess(BaseEntity entity) {
							CustomToast.showToast(MySuggestionActivity.this,
									"感谢您的建议", 3000);
							// Clearing the field on success means a second tap on submit reaches
							// the empty-text branch rather than sending the same text again.
							et_insert.setText("");
						}

						@Override
						public void onFailure(String msg) {

						}

					});
		} else {
			CustomToast.showToast(this, "请输入您对我们的建议", 3000);

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		case R.id.iv_submit:
			submitSuggestion();
			break;
		default:
			break;
		}
	}
}
