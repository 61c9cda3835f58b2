/*
 * Pairs a catalog index with page information; with Gson, only the fields marked @Expose take part
 * when the serializer honors that annotation.
 */
package app.reader.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import reader.model.PageImpl;

/**
 * catalog 索引和页码位置信息
 */
public class CatalogPosition {

    @Expose
    @SerializedName("catalogIndex")
    public long catalogIndex;

    @Expose
    @SerializedName("pageInfo")
    public PageImpl pageInfo;

}
