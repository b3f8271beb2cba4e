package com.dravano.houseviewing.model;

public class SheduleModel {

    String time, week;
    boolean check;

    public SheduleModel(String time, String week, boolean check) {
        this.time = time;
        this.week = week;
        this.check = check;
    }

    public String getTime() {
        return time;
    }

    public String getWeek() {
        return week;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
