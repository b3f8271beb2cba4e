package com.dravano.houseviewing.model;

import org.json.JSONObject;

/**
 * One entry of assets/country.json: {"name": ..., "code": ...}. The code is what the bank
 * details send as "country".
 */
public class CountryDao {
    private String name, code;

    public CountryDao(JSONObject object) {
        name = object.optString("name");
        code = object.optString("code");
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
