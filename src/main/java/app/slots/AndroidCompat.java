/*
 * Groups thin static wrappers that each forward to a single platform window, icon or input-method
 * call.
 */
package app.slots;

import android.graphics.drawable.Icon;
import android.net.Uri;
import android.view.Window;
import android.view.inputmethod.EditorInfo;

public final class AndroidCompat {
    public static Icon createAdaptiveIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    public static void disableFitsSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        // Offset 0 marks the given text as starting at the very beginning of the editor's content.
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }

    public static void enableFitsSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(true);
    }
}
