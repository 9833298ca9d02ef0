/*
 * Static forwarders for ShortcutInfo.Builder setters and EditorInfo.contentMimeTypes: newBuilder
 * creates a builder, each apply method changes that same builder, and the caller builds it. These
 * platform members exist only from API level 25, so calls belong behind a version check.
 */
package compat.input;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;
import android.view.inputmethod.EditorInfo;

import java.util.Set;

public abstract class ShortcutCompat {
	public static ShortcutInfo.Builder newBuilder(Context context, String id) {
		return new ShortcutInfo.Builder(context, id);
	}

	public static void applyActivity(ShortcutInfo.Builder builder, ComponentName activity) {
		builder.setActivity(activity);
	}

	public static void applyRank(ShortcutInfo.Builder builder, int rank) {
		builder.setRank(rank);
	}

	public static void applyIcon(ShortcutInfo.Builder builder, Icon icon) {
		builder.setIcon(icon);
	}

	/**
	 * The set is raw while the builder takes a set of strings, so elements of another type are not
	 * caught here.
	 */
	public static void applyCategories(ShortcutInfo.Builder builder, Set categories) {
		builder.setCategories(categories);
	}

	public static void applyDisabledMessage(ShortcutInfo.Builder builder, CharSequence disabledMessage) {
		builder.setDisabledMessage(disabledMessage);
	}

	public static void applyExtras(ShortcutInfo.Builder builder, PersistableBundle extras) {
		builder.setExtras(extras);
	}

	public static void applyLongLabel(ShortcutInfo.Builder builder, CharSequence longLabel) {
		builder.setLongLabel(longLabel);
	}

	/**
	 * The array is stored, not copied, so later edits to it show in the editor info.
	 */
	public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
		editorInfo.contentMimeTypes = contentMimeTypes;
	}

	public static void noOp() {
	}
}
