/*
 * Reads the overlay switch, overlay colour and surface colour from the context's theme, plus the
 * screen density, once at construction; the values stay fixed afterwards.
 */
package elevation;

import android.content.Context;
import android.util.TypedValue;

import com.garrito.casin.R;

import theme.AttributeResolver;

/** Elevation overlay settings read from the theme. */
public final class ElevationOverlayConfig {

    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayConfig(Context context) {
        TypedValue elevationOverlayEnabled = AttributeResolver.resolve(context, R.attr.elevationOverlayEnabled);
        // True only when the attribute resolves to a boolean with a nonzero value; a missing or
        // non-boolean attribute counts as off.
        overlayEnabled =
                elevationOverlayEnabled != null
                        && elevationOverlayEnabled.type == TypedValue.TYPE_INT_BOOLEAN
                        && elevationOverlayEnabled.data != 0;

        TypedValue elevationOverlayColor = AttributeResolver.resolve(context, R.attr.elevationOverlayColor);
        // A null result from resolve means the attribute is absent, and the colour falls back to
        // 0.
        overlayColor = elevationOverlayColor != null ? elevationOverlayColor.data : 0;

        TypedValue colorSurface =
                AttributeResolver.resolve(context, R.attr.colorSurface);
        surfaceColor =
                colorSurface != null ? colorSurface.data : 0;

        density = context.getResources().getDisplayMetrics().density;
    }
}
