/*
 * Binds a JSON object's "name" and "bgList" keys to a name and a list of strings.
 */
package com.ralvivik;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Bgcategory {

  @SerializedName("name")
  @Expose
  private String name;


  @Expose
  @SerializedName("bgList")
  private List<String> bgList = null;

  public List<String> getBgList() {
    return bgList;
  }

  public String getName() {
    return name;
  }

  public void setBgList(List<String> bgList) {
    this.bgList = bgList;
  }

  public void setName(String name) {
    this.name = name;
  }

}
