/*
 * Two methods: one maps a String body to a String, one takes nothing.
 */
package com.brivolor.maallasia;

public interface FOkhttp {

   public String agregarpeticionv(String kuerpo);

   public void agregarpeticionvEN();

}
