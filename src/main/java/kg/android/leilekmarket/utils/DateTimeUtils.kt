/*
 * Turns a server-style timestamp string into a short time-and-day label for display.
 */
package kg.android.leilekmarket.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateTimeUtils {
    companion object {
        /**
         * Null or unparsable input gives an empty string; otherwise only hour, minute, day and
         * short month are kept, so 14:07 on the fifth of March prints as 14:07 5-Mar in an English
         * default locale.
         */
        fun getFormattedDate(tempDate: String?): String {
            val initFormat = "yyyy-MM-dd'T'HH:mm:ss"
            val inputFormat = SimpleDateFormat(initFormat,Locale.getDefault())
            if (tempDate != null) {
                try {
                    val date: Date? = inputFormat.parse(tempDate)
                    val dateFormatter = SimpleDateFormat("HH:mm d-MMM", Locale.getDefault())
                    if (date != null) {
                        return dateFormatter.format(date)
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            return ""
        }
    }
}
