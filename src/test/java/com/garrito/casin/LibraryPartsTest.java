/*
 * Tests for supporting classes. They write BundleParcelable to a Parcel in SafeParcel format and
 * read it back, read the theme attributes through ElevationOverlayConfig, and check that each
 * AndroidCompat wrapper reaches its platform call.
 */
package com.garrito.casin;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import androidx.appcompat.view.ContextThemeWrapper;
import app.slots.AndroidCompat;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import elevation.ElevationOverlayConfig;
import model.ParcelableItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import parcel.BundleParcelable;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private static BundleParcelable read(Parcel p) {
        // writeToParcel leaves the position at the end, so it is rewound to 0 before CREATOR
        // reads.
        p.setDataPosition(0);
        return (BundleParcelable) BundleParcelable.CREATOR.createFromParcel(p);
    }

    private static Bundle extras() {
        Bundle b = new Bundle();
        b.putString("k", "v");
        return b;
    }

    /**
     * Checks the bundle entry and both items by name, in order.
     */
    private static void assertKept(BundleParcelable got) {
        assertEquals("v", got.extras.getString("k"));
        assertEquals(2, got.items.length);
        assertEquals("a", got.items[0].name);
        assertEquals("b", got.items[1].name);
    }

    private static final ParcelableItem[] ITEMS = {new ParcelableItem("a"), new ParcelableItem("b")};

    /** Extras and items written to a Parcel come back through CREATOR. */
    @Test
    public void bundleParcelableKeepsExtrasAndItems() {
        Parcel p = Parcel.obtain();
        new BundleParcelable(extras(), ITEMS).writeToParcel(p, 0);
        assertKept(read(p));
    }

    /** A field id the reader does not know is skipped; a parcel cut short is refused. */
    @Test
    public void unknownFieldSkippedAndShortParcelRefused() {
        Parcel p = Parcel.obtain();
        // A hand-built object mixes unknown field ids 7 and 9 between the extras (id 1) and the
        // items (id 2) that the reader knows. Each unknown field must be skipped using its own
        // header length.
        int h = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeString(p, 7, "unknown", false);
        SafeParcelWriter.writeBundle(p, 1, extras(), false);
        SafeParcelWriter.writeInt(p, 9, 42);
        SafeParcelWriter.writeTypedArray(p, 2, ITEMS, 0, false);
        SafeParcelWriter.finishObjectHeader(p, h);
        assertKept(read(p));
        // Cutting the last 4 bytes leaves the object header's recorded size pointing past the end
        // of the data, which the reader must reject.
        p.setDataSize(p.dataSize() - 4);
        assertThrows(SafeParcelReader.ParseException.class, () -> read(p));
    }

    /** Under the app's theme the overlay is on with its colours; density comes from the display. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void elevationOverlayConfigReadsAppTheme() {
        Application app = RuntimeEnvironment.getApplication();
        ElevationOverlayConfig c = new ElevationOverlayConfig(new ContextThemeWrapper(app, R.style.AppTheme));
        assertTrue(c.overlayEnabled);
        assertEquals(app.getColor(R.color.white), c.overlayColor);
        assertEquals(app.getColor(R.color.background), c.surfaceColor);
        // The xhdpi qualifier gives a display density of 2.
        assertEquals(2f, c.density, 0f);
    }

    /** A theme that gives none of the attributes leaves the overlay off and both colours 0. */
    @Test
    public void elevationOverlayConfigFallsBackWithoutAttributes() {
        Application app = RuntimeEnvironment.getApplication();
        android.content.res.Resources.Theme t = app.getResources().newTheme();
        // A plain Material theme carries none of the app's attributes, so the config must fall
        // back to off and colour 0.
        t.applyStyle(android.R.style.Theme_Material, true);
        ElevationOverlayConfig c = new ElevationOverlayConfig(new ContextThemeWrapper(app, t));
        assertFalse(c.overlayEnabled);
        assertEquals(0, c.overlayColor);
        assertEquals(0, c.surfaceColor);
    }

    /** Each of the four calls does its platform call (API 30 and up). */
    @Test
    public void androidCompatCallsReachPlatform() {
        // The content URI only has to come back unchanged from the icon.
        Uri uri = Uri.parse("content://x/icon");
        Icon icon = AndroidCompat.createAdaptiveIcon(uri);
        assertEquals(Icon.TYPE_URI_ADAPTIVE_BITMAP, icon.getType());
        assertEquals(uri, icon.getUri());
        // The fitting calls need a Window, so one is taken from a fully set-up activity.
        Window w = Robolectric.buildActivity(FirstActivity.class).setup().get().getWindow();
        AndroidCompat.disableFitsSystemWindows(w);
        assertFalse(w.decorFitsSystemWindows());
        AndroidCompat.enableFitsSystemWindows(w);
        assertTrue(w.decorFitsSystemWindows());
        EditorInfo e = new EditorInfo();
        // A cursor at 2 splits "hello" into "he" before and "llo" after. Asking for up to 10
        // characters returns only what exists.
        e.initialSelStart = e.initialSelEnd = 2;
        AndroidCompat.setInitialSurroundingText(e, "hello");
        assertEquals("he", e.getInitialTextBeforeCursor(10, 0).toString());
        assertEquals("llo", e.getInitialTextAfterCursor(10, 0).toString());
    }
}
