/*
 * Holds one payment record: property address fields, amount, currency, status and paid date, all
 * mutable strings with no behaviour.
 */
package com.dravano.houseviewing.model

/**
 * The amount is kept as text apart from its currency, so any arithmetic or sorting on it needs
 * parsing first.
 */
class PaymentHistoryModel(var propertyId: String,
                          var propertyName: String,
                          var propertyDoorNo: String,
                          var propertyStreetName: String,
                          var propertyLocation: String,
                          var propertyPostcode: String,
                          var paymentAmount: String,
                          var currency: String,
                          var paymentStatus: String,
                          var paymentStatusText: String,
                          var paidDate: String)
