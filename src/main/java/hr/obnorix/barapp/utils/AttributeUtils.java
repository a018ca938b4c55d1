package hr.obnorix.barapp.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;

/**
 * Reads theme attributes of the context's theme, following references.
 */
public class AttributeUtils {

    /**
     * The resolved value, e.g. a colour int for a colour attribute.
     */
    public static int getAttributeTypedValueData(Context context, @AttrRes int attr) {
        return resolve(context, attr).data;
    }

    /**
     * The resource id the attribute points to, e.g. a drawable id.
     */
    public static int getAttributeTypedValueResourceId(Context context, @AttrRes int attr) {
        return resolve(context, attr).resourceId;
    }

    private static TypedValue resolve(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue;
    }
}
