/*
 * Gson-mapped holder of a JSON "id" number, Serializable so it can go in a Bundle.
 */
package com.weldaren.gamemachine.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdEntity implements Serializable {
    @SerializedName("id")
    public long id;
}
