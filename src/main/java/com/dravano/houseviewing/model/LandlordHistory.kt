/*
 * Holds one property's identifying, address, status and creation-date values as plain mutable
 * fields, with no behaviour of its own.
 */
package com.dravano.houseviewing.model

/**
 * Every field is a String, so dates and status values are never parsed or validated here.
 */
class LandlordHistory(var propertyId: String,
                  var propertyName: String,
                  var propertyDoorNo: String,
                  var propertyStreetName: String,
                  var propertyLocation: String,
                  var propertyPostcode: String,
                  var propertyStatus: String,
                  var propertyStatusText: String,
                  var propertyCreatedDate: String)
