/*
 * Holds one property's listing details as plain strings, with a getter and a setter for each field
 * and no validation or conversion. Counts such as bedrooms and bathrooms, the status code and the
 * created date are all kept as text, so callers must parse them where needed. toString prints
 * every field by name, which suits logging.
 */
package com.dravano.houseviewing.agent.bean;

public class PropertyModel {

    /**
     * All sixteen fields start as null and only change through their setters. An object that is
     * only partly filled therefore returns null from the remaining getters.
     */
    private String id, image, propertyName, propertyDescription, propertyDoorNo, propertyStreetName, propertyLocation, propertyPostcode, propertyBedroom, propertyBathroom, propertyFloor, propertyType, propertyStatus, propertyStatusText, propertyCreatedDate, propertyOwnerName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyDescription() {
        return propertyDescription;
    }

    public void setPropertyDescription(String propertyDescription) {
        this.propertyDescription = propertyDescription;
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

    /**
     * The bedroom value is stored exactly as given. Nothing checks that it is numeric, so an empty
     * or non-numeric string is kept unchanged.
     */
    public String getPropertyBedroom() {
        return propertyBedroom;
    }

    public void setPropertyBedroom(String propertyBedroom) {
        this.propertyBedroom = propertyBedroom;
    }

    public String getPropertyBathroom() {
        return propertyBathroom;
    }

    public void setPropertyBathroom(String propertyBathroom) {
        this.propertyBathroom = propertyBathroom;
    }

    public String getPropertyFloor() {
        return propertyFloor;
    }

    public void setPropertyFloor(String propertyFloor) {
        this.propertyFloor = propertyFloor;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    /**
     * propertyStatus and propertyStatusText are set independently, and nothing here keeps a status
     * code consistent with its display text.
     */
    public String getPropertyStatus() {
        return propertyStatus;
    }

    public void setPropertyStatus(String propertyStatus) {
        this.propertyStatus = propertyStatus;
    }

    public String getPropertyStatusText() {
        return propertyStatusText;
    }

    public void setPropertyStatusText(String propertyStatusText) {
        this.propertyStatusText = propertyStatusText;
    }

    /**
     * The created date stays in whatever string format it was set with and is never parsed or
     * checked here.
     */
    public String getPropertyCreatedDate() {
        return propertyCreatedDate;
    }

    public void setPropertyCreatedDate(String propertyCreatedDate) {
        this.propertyCreatedDate = propertyCreatedDate;
    }

    public String getPropertyOwnerName() {
        return propertyOwnerName;
    }

    public void setPropertyOwnerName(String propertyOwnerName) {
        this.propertyOwnerName = propertyOwnerName;
    }

    /**
     * Each value is wrapped in single quotes. A null field prints as 'null', which looks the same
     * as the literal text "null", so the output can't tell an unset field from that string.
     */
    @Override
    public String toString() {
        return "PropertyModel{" +
                "id='" + id + '\'' +
                ", image='" + image + '\'' +
                ", propertyName='" + propertyName + '\'' +
                ", propertyDescription='" + propertyDescription + '\'' +
                ", propertyDoorNo='" + propertyDoorNo + '\'' +
                ", propertyStreetName='" + propertyStreetName + '\'' +
                ", propertyLocation='" + propertyLocation + '\'' +
                ", propertyPostcode='" + propertyPostcode + '\'' +
                ", propertyBedroom='" + propertyBedroom + '\'' +
                ", propertyBathroom='" + propertyBathroom + '\'' +
                ", propertyFloor='" + propertyFloor + '\'' +
                ", propertyType='" + propertyType + '\'' +
                ", propertyStatus='" + propertyStatus + '\'' +
                ", propertyStatusText='" + propertyStatusText + '\'' +
                ", propertyCreatedDate='" + propertyCreatedDate + '\'' +
                ", propertyOwnerName='" + propertyOwnerName + '\'' +
                '}';
    }
}
