/*
 * Empty interface that declares no methods and adds no behaviour.
 */
package com.brivolor.maallasia;

public interface FDuelDialogos {
}
