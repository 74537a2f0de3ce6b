/*
 * Gson fills this banner's image and click URLs from the snake_case JSON keys `image_url` and
 * `click_url`.
 */
package com.weldaren.gamemachine.rest.response.banner;

import com.google.gson.annotations.SerializedName;

public class QanBannerResponse {

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("click_url")
    public String clickUrl;

}
