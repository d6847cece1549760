package theme;

import android.content.Context;
import android.util.TypedValue;

public final class AttributeResolver {
    /** The value the context's theme gives attr, or null when the theme gives none. */
    public static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
