/*
 * Holds a business's id, name and address parts as six strings.
 */
package com.dravano.houseviewing.model

class BusinessList(
    var businessId: String,
    var businessName: String,
    var businessDoorNo: String,
    var businessStreetName: String,
    var businessCity: String,
    var businessPostcode: String
)
