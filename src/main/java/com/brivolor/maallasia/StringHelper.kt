package com.brivolor.maallasia

/** Finishes the image-store keys of the bitmap loaders: "<id>_<w>x<h>" + "_rot" + rotation + ".webp". */
object StringHelper {
    fun appendAndBuild(value: Int, infix: String, suffix: String, builder: StringBuilder): String =
        builder.append(infix).append(value).append(suffix).toString()
}
