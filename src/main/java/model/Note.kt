package model

import java.io.Serializable

/** One stored note; sent between screens as an intent extra. Java callers read the fields directly. */
data class Note(
    @JvmField var id: Int?,
    @JvmField var title: String?,
    @JvmField var description: String?,
    @JvmField var date: String?,
    @JvmField var color: String?,
    @JvmField var image: String?
) : Serializable
