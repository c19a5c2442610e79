package com.brivolor.maallasia

/** The duel's owner that the newer turn steps (AutoStartLambda, FillCardsLambda) are handed: it holds the game. */
class AppStore(@JvmField val brivoLor: BrivoLor)
