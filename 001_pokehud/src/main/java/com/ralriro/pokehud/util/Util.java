/*
 * Lowercases a form name and replaces each space with an underscore.
 */
package com.ralriro.pokehud.util;

public class Util {

    public static String getPokemonForm(String form) {
        return form.toLowerCase().replace(" ", "_");
    }

}
