/*
 * Search input widget that inflates the search layout, keeps its EditText, and forwards text
 * reads, writes and editor-action listeners to it.
 */
package com.cydevia.agent.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydevia.agent.R;

public class SearchBar extends FrameLayout {

	private boolean ishideDownloadButton = false;
	private EditText et = null;
	public SearchBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBar);

		ishideDownloadButton = tArray.getBoolean(R.styleable.SearchBar_hideDownloadButton, false);
		// In the layout editor nothing is inflated and et stays null; the accessors below need
		// this branch to have run.
		if (!isInEditMode()) {
			
			initView();
		}
		// Recycled only after the attribute is read, returning the array for reuse.
		tArray.recycle();
	}

	private void initView() {
		View root = inflate(getContext(), R.layout.view_search, null);
		et = (EditText) root.findViewById(R.id.editText1);
		this.addView(root);
	}


	public String getText(){
		return et.getText().toString();
	}
	
	public void setOnEditorActionListener(TextView.OnEditorActionListener actionListener){
		et.setOnEditorActionListener(actionListener);
	}
	
	public void setText(String result){
		et.setText(result);
	}
}
