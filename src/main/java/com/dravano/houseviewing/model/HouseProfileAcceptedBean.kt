/*
 * Holds one agent's profile as strings, covering identity, coordinates, status, contact details,
 * image, address parts and rating.
 */
package com.dravano.houseviewing.model

class HouseProfileAcceptedBean(
    var agentId: String,
    var agentName: String,
    var agentLatitude: String,
    var agentLongitude: String,
    var agentStatus: String,
    var agentMobile: String,
    var agentEmailId: String,
    var agentImage: String,
    var agentDoorNo: String,
    var agentStreetName: String,
    var agentCity: String,
    var agentCountry: String,
    var agentPostcode: String,
    var agentRating: String,
)
