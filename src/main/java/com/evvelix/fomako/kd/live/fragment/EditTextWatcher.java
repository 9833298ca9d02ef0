/*
 * Text watcher bound to the one EditText given at construction; beforeTextChanged and
 * onTextChanged do nothing, and afterTextChanged reads the field's current text as a String
 * without keeping or passing it on.
 */
package com.evvelix.fomako.kd.live.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

// TextWatcher实现类
public final  class EditTextWatcher implements TextWatcher {
    public final EditText editText;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 不需要在这里添加代码
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 不需要在这里添加代码
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.getText().toString();
    }
}
