// Stand-in for WeekCalendar (noman.weekcalendar): only the members this app calls.
package noman.weekcalendar.listener;

import org.joda.time.DateTime;

public interface OnDateClickListener {

    void onDateClick(DateTime dateTime);
}
