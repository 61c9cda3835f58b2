/*
 * Describes one tab from the tab type list: its id, display name, visibility and timestamp, mapped
 * from JSON keys by Gson. It implements Serializable, so instances can go through Java
 * serialization as well as JSON.
 */
package com.ixrovan.reader.business.http.tabtype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TabTypeInfo implements Serializable {

   @SerializedName("tabId")
   private String mTabId;
   @SerializedName("tabName")
   private String mTabName;
   /**
    * Visibility is a string rather than a boolean, so it must be compared by its exact value.
    */
   @SerializedName("tabVisible")
   private String mTabVisible;
   @SerializedName("timestamp")
   private long mTimestamp;


   public String getTabId() {
      return mTabId;
   }

   public String getTabName() {
      return mTabName;
   }

   public String getTabVisible() {
      return mTabVisible;
   }

   public long getTimestamp() {
      return mTimestamp;
   }

   public void setTabId(String mTabId) {
      this.mTabId = mTabId;
   }

   public void setTabName(String mTabName) {
      this.mTabName = mTabName;
   }

   public void setTabVisible(String mTabVisible) {
      this.mTabVisible = mTabVisible;
   }

   public void setTimestamp(long mTimestamp) {
      this.mTimestamp = mTimestamp;
   }

}
