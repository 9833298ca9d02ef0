/*
 * Adapts the platform InputContentInfo to InputContent; every method forwards to the wrapped
 * object, which is either built from URIs and a description or taken as given.
 */
package compat.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContent {
	public final InputContentInfo info;

	public InputContentInfoWrapper(final Uri contentUri, final ClipDescription description,
			final Uri linkUri) {
		info = new InputContentInfo(contentUri, description, linkUri);
	}

	/**
	 * info must be an InputContentInfo or the cast throws ClassCastException; a null info is
	 * accepted but fails on the first forwarded call.
	 */
	public InputContentInfoWrapper(final Object info) {
		this.info = (InputContentInfo) info;
	}

	@Override
	public final Object getContentInfo() {
		return info;
	}

	@Override
	public final Uri getContentUri() {
		return info.getContentUri();
	}

	@Override
	public final void requestPermission() {
		info.requestPermission();
	}

	@Override
	public final void releasePermission() {
		info.releasePermission();
	}

	@Override
	public final Uri getLinkUri() {
		return info.getLinkUri();
	}

	@Override
	public final ClipDescription getDescription() {
		return info.getDescription();
	}
}
