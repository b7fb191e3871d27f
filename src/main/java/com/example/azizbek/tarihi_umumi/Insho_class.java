/*
 * Holds one entry of the contents, with its title in mun and its body in text.
 */
package com.example.azizbek.tarihi_umumi;

public class Insho_class {

    String mun;
    String text;

    public Insho_class(String m, String t){
        this.mun = m;
        this.text = t;
    }
}
