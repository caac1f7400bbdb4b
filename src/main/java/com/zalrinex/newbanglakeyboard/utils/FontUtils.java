package com.zalrinex.newbanglakeyboard.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public final class FontUtils {

    private FontUtils() {
    }

    /**
     * Loads fontAssetName from the app's assets and puts it into the static Typeface field named
     * staticTypefaceFieldName, such as "DEFAULT", so views that use that typeface draw with it.
     */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName,
                                      String fontAssetName) throws ReflectiveOperationException {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
        field.setAccessible(true);
        field.set(null, typeface);
    }
}
