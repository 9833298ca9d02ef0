/*
 * Shared content: its URIs, description, permission request and release, and underlying platform
 * object.
 */
package compat.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContent {
	Object getContentInfo();

	Uri getContentUri();

	void requestPermission();

	void releasePermission();

	Uri getLinkUri();

	ClipDescription getDescription();
}
