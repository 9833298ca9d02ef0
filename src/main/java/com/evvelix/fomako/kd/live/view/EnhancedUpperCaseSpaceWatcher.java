/*
 * Reformats an EditText while it is edited: letters and digits only, in upper case, in pairs split
 * by single spaces, so typing "ab1c" yields "AB 1C". beforeTextChanged records the text before
 * each edit. This lets afterTextChanged tell a deletion that removed a trailing space from an
 * ordinary edit. Results are written back with setText, which re-enters the watcher; the
 * formatting flag guards against that.
 */
package com.evvelix.fomako.kd.live.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EnhancedUpperCaseSpaceWatcher implements TextWatcher {
    /**
     * True while this watcher writes into the field, so the nested afterTextChanged call returns
     * at once.
     */
    public boolean formatting = false;
    public String previousText = "";
    public final EditText editText;

    public EnhancedUpperCaseSpaceWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //不需要
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 防止递归调用
        if (formatting) {
            return;
        }

        formatting = true;
        String currentText = s.toString();

        // 如果当前长度比之前小，并且之前的文本末尾是空格，现在没有空格，说明用户按了退格键删除了空格
        if (currentText.length() < previousText.length() && previousText.endsWith(" ") && !currentText.endsWith(" ")) {
            // 删除空格前的字符
            if (currentText.length() > 0) {
                try {
                    // Deleting a trailing space also removes the character before it, so "AB "
                    // becoming "AB" ends as "A". A result longer than 39 characters is not
                    // written, and the text stays unformatted.
                    String newText = currentText.substring(0, currentText.length() - 1);
                    if (newText.length() <= 39) {
                        editText.setText(newText);
                        editText.setSelection(newText.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // 去除非字母数字字符并转换为大写
            try {
                // 移除所有非字母数字字符
                currentText = currentText.replaceAll("[^A-Za-z0-9]", "");

                // 转换为大写
                currentText = currentText.toUpperCase();

                // 每两个字符添加一个空格，但是避免在末尾添加空格
                StringBuilder formattedText = new StringBuilder();
                for (int i = 0; i < currentText.length(); i++) {
                    formattedText.append(currentText.charAt(i));
                    // The space goes after every second character but never after the last, so
                    // formatted text never ends in a space.
                    if ((i + 1) % 2 == 0 && i != currentText.length() - 1) {
                        formattedText.append(" ");
                    }
                }

                String result = formattedText.toString();
                // setText is called only when the text actually changes. After a write, the cursor
                // moves to the end, even when the edit was made mid-text.
                if (!s.toString().equals(result)) {
                    editText.setText(result);
                    editText.setSelection(result.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        formatting = false;
    }
}
