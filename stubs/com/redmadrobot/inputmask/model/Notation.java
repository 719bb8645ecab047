// Stand-in for redmadrobot input-mask (com.redmadrobot.inputmask): a mask character of one's own,
// standing for the characters of characterSet (written as the inside of a regex class, e.g. "a-zA-Z").
package com.redmadrobot.inputmask.model;

public class Notation {
    private final char character;
    private final String characterSet;
    private final boolean isOptional;

    public Notation(char character, String characterSet, boolean isOptional) {
        this.character = character;
        this.characterSet = characterSet;
        this.isOptional = isOptional;
    }

    public char getCharacter() {
        return character;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public boolean isOptional() {
        return isOptional;
    }
}
