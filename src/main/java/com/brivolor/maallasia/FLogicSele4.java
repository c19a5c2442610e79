package com.brivolor.maallasia;

/**
 * Every method takes the BrivoLor instance as an argument, so implementers need not hold their own
 * reference to it.
 */
public interface FLogicSele4  {

    public int aexodia(BrivoLor pd);
    public void exodia(BrivoLor pd);

    public void ccartas(int valor, BrivoLor pd);
    public void ccartaso(int valor, BrivoLor pd);


    public int spa(int idir, BrivoLor pd);

     public int spfusion(int idfus, int idmat1, int idmat2, int idmat3, BrivoLor pd);


    public int spaau168a366(BrivoLor pd);


    public int spae1(String strAzaAubio, BrivoLor pd);
    public int spae2(String strAubio3, BrivoLor pd);


    public int spao58(int idmon, BrivoLor pd);

    public int spa56 (BrivoLor pd);

    public int spa167 (BrivoLor pd);

    public int campomioarriba(BrivoLor pd);

    public int campoopoarriba(BrivoLor pd);

}
