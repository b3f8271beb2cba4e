/*
 * Holds one history entry, with all nine property fields kept as strings taken from the server
 * reply.
 */
package com.dravano.houseviewing.model

class AgenthistoryBean(
    var propertyId: String,
    var propertyName: String,
    var propertyDoorNo: String,
    var propertyStreetName: String,
    var propertyLocation: String,
    var propertyPostcode: String,
    var propertyStatus: String,
    var propertyStatusText: String,
    var propertyCreatedDate: String,
)
