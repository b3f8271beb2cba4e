/*
 * Holds a menu entry's id, name, status id, icon and new flag, all as strings.
 */
package com.dravano.houseviewing.model

class LeftMenuBean (var leftmenuId: String, var leftmenuName: String, var leftmenuStatusId: String,var leftmenuIcon: String, var is_new: String )
