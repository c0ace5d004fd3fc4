/*
 * Carries one file entry that Gson parses from a response. The class has no no-argument
 * constructor, so Gson builds it without running defaults, and a missing FileUrl or FileName key
 * leaves that non-null property null.
 */
package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RFileInformations (
    @Expose
    @SerializedName("FileUrl")
    var fileUrl: String,

    @Expose
    @SerializedName("FilePath")
    var filePath: String? = null,

    @Expose
    @SerializedName("FileName")
    var fileName: String,


    @Expose
    @SerializedName("FileHashKey")
    var fileHashKey: String? = null,


    @Expose
    @SerializedName("UpdateTyp")
    var updateTyp: Int? = null

)
