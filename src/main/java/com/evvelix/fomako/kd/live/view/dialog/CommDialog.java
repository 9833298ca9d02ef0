/*
 * Builds a confirm-style dialog that places a caller-supplied content view inside the shared
 * dialog_common layout, with an optional title, image, title-side icons and one or two bottom
 * buttons. Callers set fields through chainable setters, which only store values. onCreate
 * inflates the layout, attaches the content view and the click listeners, and then calls
 * updateViews to copy every stored field onto the views. Because show() runs updateViews again
 * after super.show(), settings made before each show take effect then; settings changed while the
 * dialog is showing need another updateViews call.
 */
package com.evvelix.fomako.kd.live.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.databinding.DialogCommonBinding;

/**
 * Custom dialog box
 */
public class CommDialog extends Dialog {
	/**
	 * Null until onCreate inflates the layout, so every method that touches views depends on
	 * onCreate having run.
	 */
	public DialogCommonBinding binding;
	public final Context context;
	public final View contentView;
	public OnDialogClickListener listener;
	/**
	 * -1 means no image, and updateViews then hides the image view instead of loading a resource.
	 */
	public int imageResId = -1;
	public String message;
	/**
	 * 0 keeps whatever image the layout defines, because updateViews only loads non-zero ids.
	 */
	public int titleLeftImgRes;// 标题左图
	public int titleRightImgRes;// 标题右图
	public String title;
	public boolean single = false;
	public String leftBtnText;
	public String rightBtnText;
	public int dialogBottomVisibility = View.VISIBLE;
	public int dialogTitleVisibility = View.VISIBLE;
	public int titleLeftImgVisibility = View.GONE;
	public int titleRightImgVisibility = View.GONE;
	public int titleLineVisibility = View.GONE;
	/**
	 * Applied only when it is at least minWindowSize. setWindowSize stores WRAP_CONTENT for 0,
	 * which is negative, so a width of 0 leaves the root layout size untouched.
	 */
	public int windowWidth;
	public int windowHeight;
	public final int minWindowSize = 100;
	/**
	 * 0 means keep the layout's colour, so a fully transparent black of value 0 cannot be chosen
	 * through this field.
	 */
	public int btnRightTextColor = 0;//右侧按钮字体颜色
	public CommDialog(Context context, View contentView) {
		// The dialog uses the CommDialog theme; the content view is only attached later, in
		// onCreate.
		super(context, R.style.CommDialog);
		this.context = context;
		this.contentView = contentView;
	}

	/**
	 * Pushes all stored fields onto the bound views, and each call reapplies the full state.
	 * Calling it before onCreate fails because binding is still null.
	 */
	public final void updateViews() {
		refreshViewText();
		if (btnRightTextColor != 0)
			binding.btnRight.setTextColor(btnRightTextColor);
		if (imageResId == -1) {
			binding.image.setVisibility(View.GONE);
		} else {
			binding.image.setImageResource(imageResId);
			binding.image.setVisibility(View.VISIBLE);
		}
		// Single mode drops the left button and the divider between the buttons, leaving only the
		// right button.
		if (single) {
			binding.btnLeft.setVisibility(View.GONE);
			binding.columnLine.setVisibility(View.GONE);
		} else {
			binding.btnLeft.setVisibility(View.VISIBLE);
			binding.columnLine.setVisibility(View.VISIBLE);
		}
		binding.dialogTitle.setVisibility(dialogTitleVisibility);

		binding.dialogBottom.setVisibility(dialogBottomVisibility);

		binding.imgLeft.setVisibility(titleLeftImgVisibility);
		binding.imgRight.setVisibility(titleRightImgVisibility);

		binding.titleLine.setVisibility(titleLineVisibility);
		if (titleLeftImgRes != 0)
			binding.imgLeft.setImageResource(titleLeftImgRes);
		if (titleRightImgRes != 0)
			binding.imgRight.setImageResource(titleRightImgRes);
		// Example: setWindowSize(600, 0) stores 600 and WRAP_CONTENT, so the root becomes 600 wide
		// with wrapped height. setWindowSize(80, 400) is ignored here because 80 < 100.
		if (windowWidth >= minWindowSize){
			ViewGroup.LayoutParams layoutParams = binding.dialogRootLayout.getLayoutParams();
				layoutParams.width = windowWidth;
				layoutParams.height = windowHeight;
			binding.dialogRootLayout.setLayoutParams(layoutParams);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated with a null parent. The caller's view is added into llContentView, so that view
		// must not already have a parent.
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_common, null, false);
		binding.llContentView.addView(contentView);
		setContentView(binding.getRoot());
		// Outside touches never cancel the dialog, so onTouchEvent below only hides the keyboard
		// for them.
		setCanceledOnTouchOutside(false);
		// Each button and each title icon gets its own listener object that holds a reference to
		// this dialog.
		binding.btnRight.setOnClickListener(new CommDialogRightFirstListener(this));
		binding.btnLeft.setOnClickListener(new CommDialogLeftFirstListener(this));

		binding.imgLeft.setOnClickListener(new CommDialogLeftSecondListener(this));
		binding.imgRight.setOnClickListener(new CommDialogRightSecondListener(this));

		updateViews();
	}

	/**
	 * 触摸时隐藏软键盘
	 */
	@Override
	public boolean onTouchEvent(@NonNull MotionEvent event) {
		// Runs for touches that no child view consumed. If the input method is active, the
		// keyboard is hidden using the dialog window's token, and the event is still passed on.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && imm.isActive()) {
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 设置界面文字显示
	 */
	public void refreshViewText() {
		// An empty or null title hides the title text entirely.
		if (TextUtils.isEmpty(title)) {
			binding.title.setVisibility(View.GONE);
		} else {
			binding.title.setText(title);
			binding.title.setVisibility(View.VISIBLE);
		}

		// An empty message leaves the text already in the message view in place rather than
		// clearing it.
		if (!TextUtils.isEmpty(message)) {
			binding.message.setText(message);
		}
		// Button labels fall back to the tip_dm_sure and cancel string resources when no text was
		// set.
		if (TextUtils.isEmpty(rightBtnText)) {
			binding.btnRight.setText(context.getString(R.string.tip_dm_sure));
		} else {
			binding.btnRight.setText(rightBtnText);
		}
		if (TextUtils.isEmpty(leftBtnText)) {
			binding.btnLeft.setText(context.getString(R.string.cancel));
		} else {
			binding.btnLeft.setText(leftBtnText);
		}
	}



	@Override
	public void show() {
		// super.show() creates the dialog on first use and so runs onCreate, which means binding
		// exists before updateViews runs here.
		super.show();
		updateViews();
	}

	/**
	 * Has no effect; the dialog is returned unchanged.
	 *
	 * @param adaptiveColor
	 * @return
	 */
	public CommDialog setFillContentViewBgColor(Drawable adaptiveColor) {
		return this;
	}

	public CommDialog setSingle(boolean single) {
		this.single = single;
		return this;
	}


	public int getImageResId() {
		return imageResId;
	}

	public CommDialog setImageResId(int imageResId) {
		this.imageResId = imageResId;
		return this;
	}


	public String getMessage() {
		return message;
	}

	public CommDialog setMessage(String message) {
		this.message = message;
		return this;
	}

	public CommDialog setTitleStr(String title) {
		this.title = title;
		return this;
	}

	public String getTitleStr() {
		return title;
	}

	public boolean isSingle() {
		return single;
	}

	public CommDialog setRightBtnText(String rightBtnText) {
		this.rightBtnText = rightBtnText;
		return this;
	}

	public CommDialog setLeftBtnText(String leftBtnText) {
		this.leftBtnText = leftBtnText;
		return this;
	}

	public CommDialog setOnDialogClickListener(OnDialogClickListener listener) {
		this.listener = listener;
		return this;
	}

	public CommDialog setDialogBottomVisibility(int dialogBottomVisibility) {
		this.dialogBottomVisibility = dialogBottomVisibility;
		return this;
	}

	public CommDialog setDialogTitleVisibility(int dialogTitleVisibility) {
		this.dialogTitleVisibility = dialogTitleVisibility;
		return this;
	}

	public CommDialog setTitleLeftImgDraw(@DrawableRes int res) {
		this.titleLeftImgRes = res;
		return this;
	}

	public CommDialog setTitleRightImgDraw(@DrawableRes int res) {
		this.titleRightImgRes = res;
		return this;
	}

	public CommDialog setTitleLeftImgVisibility(int visibility) {
		this.titleLeftImgVisibility = visibility;
		return this;
	}

	public CommDialog setTitleRightImgVisibility(int visibility) {
		this.titleRightImgVisibility = visibility;
		return this;
	}

	public CommDialog setTitleLineVisibility(int visibility) {
		this.titleLineVisibility = visibility;
		return this;
	}

	/**
	 * A 0 in either dimension becomes WRAP_CONTENT; other values are stored as given. updateViews
	 * applies them only when the width reaches minWindowSize.
	 */
	public CommDialog setWindowSize(int windowWidth,int windowHeight) {
		if (windowWidth == 0){
			this.windowWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
		}else {
			this.windowWidth = windowWidth;
		}
		if (windowHeight == 0){
			this.windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
		}else {
			this.windowHeight = windowHeight;
		}
		return this;
	}

	public CommDialog setBtnRightTextColor(@ColorInt int btnRightTextColor) {
		this.btnRightTextColor = btnRightTextColor;
		return this;
	}

	/**
	 * Callback type stored by setOnDialogClickListener; each method receives an int id.
	 */
	public interface OnDialogClickListener {
		void onLeftClick(int id);

		void onRightClick(int id);
	}
}
