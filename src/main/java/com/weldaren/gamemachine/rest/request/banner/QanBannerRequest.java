/*
 * Request body that carries a language code, an application id and a version string fixed in the
 * constructor.
 */
package com.weldaren.gamemachine.rest.request.banner;

public class QanBannerRequest {
    public final String version;
    public final Integer language;
    public final String application_id;

    public QanBannerRequest(Integer language, String application_id) {
        this.language = language;
        this.version = "10.7.1";
        this.application_id = application_id;
    }
}
