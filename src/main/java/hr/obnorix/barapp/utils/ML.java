/*
 * One shared instance looks up string resources by id. initialize must store a Resources object
 * first, or getString throws NullPointerException.
 */
package hr.obnorix.barapp.utils;

import android.content.res.Resources;

import hr.obnorix.barapp.model.interfaces.IfcML;

/** Wrapper klasa za dohvat globalnih resource-a. */
public class ML implements IfcML<Integer> {

    private static ML instance = new ML();

    public static ML ml() {
        return instance;
    }

    public static void initialize(Resources resources) {
        instance.resources = resources;
    }

    private Resources resources;

    @Override
    public String getString(Integer key) {
        return resources.getString(key);
    }

}
