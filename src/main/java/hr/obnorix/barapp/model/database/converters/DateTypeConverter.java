/*
 * Converts between a Date and its millisecond Long form in either direction, mapping null to null
 * both ways.
 */
package hr.obnorix.barapp.model.database.converters;

import java.util.Date;

public final class DateTypeConverter {
    private DateTypeConverter(){

    }
    public static Date toDate(Long dateLong){
        return dateLong == null ? null : new Date(dateLong);
    }

    public static Long toLong(Date date){
        return date == null ? null : date.getTime();
    }
}
