/*
 * Holds one chat list entry tied to a property: its id, name, address parts, a chat count and a
 * chat status, all stored as strings. Instances are either built empty and filled through setters,
 * or built at once through the full constructor. toString prints every field for logging.
 */
package com.dravano.houseviewing.model;

public class ChatBean {

    /**
     * Fields are package-private, so classes in this package can read or write them without the
     * setters. chatCount is a String and is never parsed here.
     */
    String propertyId, propertyName, propertyDoorNo, propertyStreetName, propertyLocation,
            propertyPostcode, chatCount, chatStatus;

    /**
     * Leaves every field null until a setter is called.
     */
    public ChatBean() {

    }

    /**
     * Every parameter is a String, so passing them in the wrong order still compiles and silently
     * swaps values.
     */
    public ChatBean(String propertyId, String propertyName, String propertyDoorNo, String propertyStreetName, String propertyLocation, String propertyPostcode, String chatCount, String chatStatus) {
        this.propertyId = propertyId;
        this.propertyName = propertyName;
        this.propertyDoorNo = propertyDoorNo;
        this.propertyStreetName = propertyStreetName;
        this.propertyLocation = propertyLocation;
        this.propertyPostcode = propertyPostcode;
        this.chatCount = chatCount;
        this.chatStatus = chatStatus;
    }


    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyDoorNo() {
        return propertyDoorNo;
    }

    public void setPropertyDoorNo(String propertyDoorNo) {
        this.propertyDoorNo = propertyDoorNo;
    }

    public String getPropertyStreetName() {
        return propertyStreetName;
    }

    public void setPropertyStreetName(String propertyStreetName) {
        this.propertyStreetName = propertyStreetName;
    }

    public String getPropertyLocation() {
        return propertyLocation;
    }

    public void setPropertyLocation(String propertyLocation) {
        this.propertyLocation = propertyLocation;
    }

    public String getPropertyPostcode() {
        return propertyPostcode;
    }

    public void setPropertyPostcode(String propertyPostcode) {
        this.propertyPostcode = propertyPostcode;
    }

    public String getChatCount() {
        return chatCount;
    }

    public void setChatCount(String chatCount) {
        this.chatCount = chatCount;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(String chatStatus) {
        this.chatStatus = chatStatus;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes; a null field prints as null.
        return "ChatBean{" +
                "propertyId='" + propertyId + '\'' +
                ", propertyName='" + propertyName + '\'' +
                ", propertyDoorNo='" + propertyDoorNo + '\'' +
                ", propertyStreetName='" + propertyStreetName + '\'' +
                ", propertyLocation='" + propertyLocation + '\'' +
                ", propertyPostcode='" + propertyPostcode + '\'' +
                ", chatCount='" + chatCount + '\'' +
                ", chatStatus='" + chatStatus + '\'' +
                '}';
    }
}
