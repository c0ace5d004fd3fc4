/*
 * Declares an empty public class with no fields or methods of its own.
 */
package de.weldetia.dsbplayer.data.models.json.response;

public class RTransitions {
}
