/*
 * Formats a distance in meters as text, choosing the unit from the stored "unit" setting (default
 * 0).
 */
package jp.co.bravoro.alligatorxx.extensions

import android.content.Context
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.User

fun Double.toDistance(context: Context) : String {
    return when (User.getInt("unit",0)) {
        0->{
            // Under 1000 the value is shown as whole meters, so 999.9 becomes 999; 1500.0 is shown
            // as 1.5 km. For setting 1 the value is divided by 1609.344 to get miles. Any other
            // setting value gives an empty string.
            if(this < 1000)
                context.getString(R.string.unit_m, this.toLong())
            else
                context.getString(R.string.unit_km,this/1000f)
        }
        1-> context.getString(R.string.unit_mi,this/1609.344)

        else->""
    }
}
