package com.dranetix.smartlight.Vo;

/**
 * A day of the week in an alarm's day picker: its short name and whether it is checked.
 */
public class VoAlarmDays {

    private String days_name;
    private boolean is_day_checked;

    public String getDays_name() {
        return days_name;
    }

    public void setDays_name(String days_name) {
        this.days_name = days_name;
    }

    public boolean getIsIs_day_checked() {
        return is_day_checked;
    }

    public void setIs_day_checked(boolean is_day_checked) {
        this.is_day_checked = is_day_checked;
    }
}
