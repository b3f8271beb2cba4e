package com.dravano.houseviewing.model;

/**
 * One chat message: date (UTC, "dd-MM-yyyy HH:mm"), sender image, timetoken, text and sender id.
 */
public class MainChatList {
    private String date, image, timeToken, message, userId;

    public MainChatList(String date, String image, String timeToken, String message, String userId) {
        this.date = date;
        this.image = image;
        this.timeToken = timeToken;
        this.message = message;
        this.userId = userId;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getTimeToken() {
        return timeToken;
    }

    public String getMessage() {
        return message;
    }

    public String getUserId() {
        return userId;
    }
}
