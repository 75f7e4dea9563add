/*
 * Keeps a CleableEditText's clear icon in step with its text by calling updateClearIcon after
 * every change, including a clear by setText(""); the other two callbacks do nothing.
 */
package com.alvalia.dooiooonline.view;

import android.text.Editable;
import android.text.TextWatcher;

final class CleableTextWatcher implements TextWatcher
{
	private CleableEditText editText;

	CleableTextWatcher(CleableEditText editText) {
		this.editText = editText;
	}

	public final void afterTextChanged(Editable s)
	{
		this.editText.updateClearIcon();
	}
	
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
}
