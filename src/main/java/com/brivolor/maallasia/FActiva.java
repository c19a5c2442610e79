package com.brivolor.maallasia;

/**
 * This is a single-method contract: aplicar_activa takes no arguments and returns nothing.
 */
public interface FActiva {
	public void aplicar_activa();
}
