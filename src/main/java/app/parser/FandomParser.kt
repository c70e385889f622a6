package app.parser

import com.google.gson.Gson
import renrano.allvideodownloader.hdvideodownloaderapp.model.Fandom
import java.net.URL

/**
 * Reads a Fandom video's media description: the JSON the Fandom player serves (a playlist whose
 * first entry lists the video's sources by type, height and file URL, with the title and image).
 * Network and JSON errors reach the caller, which logs them.
 */
object FandomParser {

    @JvmStatic
    fun parse(url: String): Fandom? {
        val json = URL(url).readText()
        return Gson().fromJson(json, Fandom::class.java)
    }
}
