// Stand-in for CalendarView 3.x (not served): only the type of a field that nothing uses.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;

public abstract class BaseView extends View {
    public BaseView(Context context) {
        super(context);
    }
}
