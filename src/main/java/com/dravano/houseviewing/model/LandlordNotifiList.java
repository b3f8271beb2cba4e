package com.dravano.houseviewing.model;

/**
 * One notification row, for landlords and agents alike.
 */
public class LandlordNotifiList {
    private String notificationId, notificationSubject, notificationDesc, notificationDate;

    public LandlordNotifiList(String notificationId, String notificationSubject, String notificationDesc, String notificationDate) {
        this.notificationId = notificationId;
        this.notificationSubject = notificationSubject;
        this.notificationDesc = notificationDesc;
        this.notificationDate = notificationDate;
    }

    public String getNotificationSubject() {
        return notificationSubject;
    }

    public String getNotificationDesc() {
        return notificationDesc;
    }

    public String getNotificationDate() {
        return notificationDate;
    }
}
