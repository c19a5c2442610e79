package com.brivolor.maallasia;

/**
 * aplicar_activa resolves the pending card; the activaN handlers below are the ones the
 * implementation marks as overrides. All take no arguments and return nothing.
 */
public interface FActiva {
	public void aplicar_activa();
	public void activa364();
	public void activa366();
	public void activa459();
	public void activa529();
	public void activa408();
	public void activa409();
	public void activaet();
	public void activaea();
	public void activa507();
	public void activa431();
	public void activa433();
	public void activa434();
	public void activa435();
	public void activa437();
	public void activa439();
	public void activa485();
}
