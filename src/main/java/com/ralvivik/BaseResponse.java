/*
 * Exposes the JSON "status" value, stored protected so subclasses can set it.
 */
package com.ralvivik;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    public String getStatus() {
        return this.status;
    }

    @SerializedName("status")
    protected String status;
}
