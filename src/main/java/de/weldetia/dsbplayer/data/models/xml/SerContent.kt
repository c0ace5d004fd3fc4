package de.weldetia.dsbplayer.data.models.xml

import de.weldetia.dsbplayer.data.models.db.Spot

fun List<Spot>?.findHtmlFile(): Spot? {
    // First spot whose extension equals "html" (case-sensitive); null list or no match gives null.
    return this?.filter { it.file?.extension == "html" }?.firstOrNull()
}
