/*
 * Declares an empty class with no members.
 */
package de.weldetia.dsbplayer.data.db.local_dao

class FilesLocalDao
