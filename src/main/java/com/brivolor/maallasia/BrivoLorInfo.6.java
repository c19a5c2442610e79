package com.brivolor.maallasia;

import java.util.Arrays;

/**
 * Maps a card index to its effect or material text. Every lookup rebuilds the whole table in
 * todastexto before reading one slot from it.
 */
public class BrivoLorInfo {

    /**
     * Has no initializer here, so it must be assigned before textingles is called. Its length must
     * be at least 550 because the highest index written is 549. Whatever it holds is overwritten
     * on every call to textingles.
     */
    String[] todastexto;

    /**
     * Returns the text stored at position after rebuilding the table. Listed indices get their own
     * text, and every other index from 0 to length-1 gets "Without effect". For example, 53 gives
     * "Increase your life points by 500." and 3 gives "Without effect". A negative position, or
     * one at or past the array length, throws ArrayIndexOutOfBoundsException. The same happens at
     * 549 if the array is shorter than 550.
     */
    public String textingles(int position){
        // This must stay ahead of the assignments below. Moved after them, it would wipe every
        // entry and leave only the default. It also clears anything written into the array between
        // calls, so each lookup starts from the same known state. Arrays.fill throws
        // NullPointerException if todastexto was never assigned.
        Arrays.fill(todastexto, "Without effect");

        // Indices are sparse and ascending. Any index not assigned below keeps the default from
        // the fill. Adding an entry above the current array length fails on every call, not only
        // when that index is asked for.
        todastexto[2]="Flame Manipulator + Masaki The Legendary Wordsman";
        todastexto[14]="Monster Egg+ Soul Hinotama";
        todastexto[18]="Grass of Fire + Petit Dragon";
        todastexto[21]="Petit Angel + Grass of Fire";
        todastexto[28]="Servant of the skull + Dissolves Rocks";
        // These five entries share one wording for a 300 ATK and DEF bonus to a single monster
        // type. The same pattern continues at 87 to 97. Entries are matched only by index, so the
        // wording is not parsed anywhere here.
        todastexto[39]="Increases ATK AND DEF by 300 for a Warrior type monster.";
        todastexto[40]="Increases ATK AND DEF by 300 for a Beast type monster.";
        todastexto[41]="Increases ATK AND DEF by 300 for a Zombie type monster";
        todastexto[42]="Increases ATK AND DEF by 300 for a Spellcaster type monster.";
        todastexto[43]="Increases ATK AND DEF by 300 for a Water type monster.";
        todastexto[44]="All dragon-type monsters are switched to defense position and remain in this position while the card is activated.";
        // From 45 to 50 the bonus is 200 rather than 300, and 49 and 50 also carry a 200 penalty
        // for other types. The numbers live only inside the text, so changing them here changes
        // what is shown and nothing else.
        todastexto[45]="Increases by 200 points the ATK and DEF of Insect, Beast, Plant and Beast Warrior monster.";
        todastexto[46]="Increases the ATK and DEF of Dinosaur, Zombie and Rock monster by 200 points.";
        todastexto[47]="Increases by 200 points the ATK and DEF of the monster type Dragon, Winged Beast and Thunder.";
        todastexto[48]="Increases by 200 points the ATK and DEF of the monster type Warrior and Beast Warrior.";
        todastexto[49]="Increases the ATK and DEF of the monster type Fish, Sea Serpent, Thunder and Water by 200 points, but decreases the ATK and DEF by 200 points for monster type Machine and Pyro.";
        todastexto[50]="Increases the ATK and DEF of Fiend and Spellcaster monster by 200 points, but decreases the ATK and DEF by 200 points of the Fairy monster.";
        todastexto[51]="Destroy all monsters in the field.";
        todastexto[52]="Destroy all monsters in your opponent's field.";
        todastexto[53]="Increase your life points by 500.";
        todastexto[54]="Decrease your opponent's life points by 200.";
        todastexto[55]="Decrease your opponent's life points by 500.";
        todastexto[56]="Destroy a monster face up with the lowest ATK of your opponent.";
        todastexto[57]="Destroy a monster summoned by your opponent with ATK of 1000 or more.";
        todastexto[58]="Fusion 2 or more monster fusion material to form a new fusion monster.";
        todastexto[59]="Destroy 1 trap card face up in the field.";
        todastexto[60]="Select 2 of your monster and 1 of your opponent and destroy them.";
        // Plain "A + B" entries like this one sit among effect texts in the same array. Callers
        // get them back in the same way, with no marker that sets them apart.
        todastexto[66]="M-Warrior N°1 + M-Warrior N°2";
        // The same text is stored again at 263. Each index owns its own entry, so editing one
        // leaves the other unchanged. This also applies to 374 and 375, 508 and 509, 516 and 517,
        // 538 and 539, and 543 and 545.
        todastexto[70]="Flip: Destroy 1 trap card in the field. If the target of this card is face down, turn it face up. If the card is a trap, destroy it but turn it face down.";
        todastexto[85]="Armail + Dragon One-Eye Shield";
        todastexto[87]="Increases ATK AND DEF by 300 for a Fiend type monster.";
        todastexto[88]="Increases ATK AND DEF by 300 for a Insect type monster.";
        todastexto[89]="Increases ATK AND DEF by 300 for a Plant type monster.";
        todastexto[90]="Increases ATK AND DEF by 300 for a Fairy type monster.";
        todastexto[91]="Increases ATK AND DEF by 300 for a Dragon type monster.";
        todastexto[92]="Increases ATK AND DEF by 300 for a Thunder type monster.";
        todastexto[93]="Increases ATK AND DEF by 300 for a Beast Warrior type monster.";
        // This entry, like 116, is not in English. The method returns it exactly as stored, with
        // no translation step.
        todastexto[94]="Seleciona 1 monstruo de tu oponente y cambialo a la posicion de ataque y voltealo boca arriba si es que esta boca abajo.";
        todastexto[95]="Increases ATK AND DEF by 300 for a Machine type monster.";
        todastexto[96]="Increases ATK AND DEF by 300 for a Dinosaur type monster.";
        todastexto[97]="Increases ATK AND DEF by 300 for a Winged Beast type monster.";
        todastexto[98]="Increase your life points by 600.";
        todastexto[99]="Decrease your opponent's life points by 600.";
        // Long entries are single string literals with no line breaks. Any wrapping is left to
        // whatever displays the returned text.
        todastexto[100]="All monster of your opponent face down are turned face up.This card remains 3 turns of your opponent in the field and while staying in the field the monster of the opponent can not attack.";
        todastexto[101]="Steel Route Ogre # 1 + Little Dragon";
        todastexto[105]="Flip:Select and destroy 1 magic card in the field. If the objective of this card is upside down, turn it face up. If the card is magic, destroy it but turn it face down.";
        todastexto[106]="Silver Fang + Thorns of Darkworld";
        todastexto[107]="Flip:Destroy 1 monster in the field.";
        todastexto[109]="Flip:Return 1 monster in the field to the hand of its owner.";
        todastexto[117]="Select 1 monster from your or your opponent's graveyard and place it under your control in your face up field in attack or defense position.";
        todastexto[118]="Draw 2 cards from your deck.";
        todastexto[123]="The player holding this card in his hand along with the Left Leg, Right Leg, Left Arm, and Right Arm of the Prohibited Instantly gains the duel.";
        todastexto[124]="Gaia, the Ferocious Knight + Dragon Curse";
        todastexto[131]="A Water monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points.";
        todastexto[138]="Kuwagata @ + Hercules Beetle";
        todastexto[139]="Draw 1 card from your deck.";
        todastexto[149]="Increases the ATK of this card by 100 points for each face-up machine-type monster on the field";
        todastexto[150]="Discard 1 card from your hand. Negate the activation of a magic card and destroy it.";
        todastexto[151]="Pay 1000 life points.Negate the activation of a trap card and destroy it";
        todastexto[154]="A machine type monster equipped with this card increases its ATK or DEF by 700 points. You can not change your choice while this card remains face up on the field.";
        todastexto[158]="A Wind monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points.";
        todastexto[159]="A Light monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points.";
        todastexto[160]="A Fire monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points.";
        // Options inside one entry are marked "1_" and "2_" within the text itself, as in 139 and
        // 201. Nothing here splits them apart, so a caller receives both options as one string.
        todastexto[167]="You can activate one of the following effects: 1_Increment the ATK of all monsters on your side of the field by 200 points until the end of the turn you activated this card.2_Increment the DEF of all monsters on your side of the field by 500 points Until the end of the turn in which you activated this card.";
        todastexto[168]="Increase the DEF of a monster face up on the field by 700 points until the end of the turn this card is activated.";
        todastexto[169]="Increases the ATK of a monster face up on the field by 700 points until the end of the turn this card is activated.";
        todastexto[170]="Decrease the DEF of a monster face up on the field by 500 points until the end of the turn this card is activated.";
        todastexto[171]="Select a monster face up on the field.Increment the ATK of the selected monster by 100 points for each monster in your graveyard until the end of the turn this card is activated.";
        todastexto[172]="Decrease the ATK of a monster of your opponent by attacking at 700 points until the end of the turn this card is activated.";
        todastexto[180]="When your opponent activates 'Dark Hole' the monsters on your side of the field are not destroyed.";
        todastexto[181]="When your opponent activates 'Raigeki' all your opponent's monsters are destroyed instead of yours.";
        todastexto[182]="You can activate this card when your opponent activates 'Reborn Monster'. Negates the effect of 'Reborn Monster'.";
        todastexto[183]="Return all magic cards and traps to the hand of their respective owners";
        todastexto[184]="Destroy a magic card or trap on the field";
        todastexto[185]="When this card destroys a monster as a result of a battle, you gain life points by an amount equal to the destroyed monster ATK.";
        todastexto[188]="A Dark monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points.";
        todastexto[195]="Select a monster under the control of your opponent. This can not attack or change your battle position. If the monster is destroyed destroy this card.";
        todastexto[196]="You can activate this card during the opponent's Battle Phase. Take 2 non-monsters cards from your Deck and select 1 of your monsters cards in your field, then shuffle your Deck. Mix the 3 selected cards and place them in the field Face down in defense position. The 2 selected cards on your Deck are dealt as monsters cards (ATK 0 / DEF 0) and are destroyed at the end of the Battle Phase.";
        todastexto[197]="Deny attack by an opponent's monster and deal damage to your opponent by an amount equal to the monster's ATK";
        todastexto[198]="You can only activate this card when an opponent's monster declares an attack. Destroy all monsters in attack position on the opponent's field.";
        todastexto[202]="When your opponent's monsters attack increases your life points by an amount equal to the ATK of the monster.";
        todastexto[205]="Increases the ATK of this monster by 300 points for each 'Dark Magician' or 'Dark Magician of Black Chaos' in the graveyard ";
        todastexto[206]="Increase the DEF of a monster face up on the field by 500 points until the end of the turn this card is activated.";
        todastexto[207]="Increases the ATK of a monster face up on the field by 500 points until the end of the turn this card is activated.";
        todastexto[214]="A Earth monster equipped with this card increases its ATK by 400 points and decreases its DEF by 200 points.";
        todastexto[218]="King Rex of Two Heads + Crawling Dragon #2";
        todastexto[222]="Trakodon + Flame Viper";
        todastexto[229]="Guardian of the Labyrinth + Protector of the Throne";
        todastexto[242]="Battle ox + Mystic Horseman";
        todastexto[253]="A Fire Monster equipped with this card gains 700 ATK points";
        todastexto[254]="An Insect-Type Monster equipped with this card gains 700 ATK points";
        todastexto[255]="During your Battle Phase your monsters gain 200 ATK points";
        todastexto[256]="Increase the DEF of the monsters on your side of the field by 300 points";
        todastexto[257]="While this card remains face-up in the field, your opponent must show his hand. Your opponent increases their life points by 1000 points in each of their Standby Phases if he has a magic card in his hand.";
        todastexto[258]="You gain 500 life points every time you draw a card (or cards).";
        todastexto[259]="You can activate this card when your opponent has 3000 life points or less.Applies 500 points of damage to the opponent's life points in each of their Standby Phases.";
        todastexto[263]="Flip: Destroy 1 trap card in the field. If the target of this card is face down, turn it face up. If the card is a trap, destroy it but turn it face down.";
        todastexto[266]="Decrease your opponent's life points by 500 for each monster your opponent has on the field.";
        todastexto[275]="Flip: Both players discard all cards from their hands. After that both players draw 5 cards from their respective Decks.";
        todastexto[276]="Decrease your opponent's life points by 800.";
        todastexto[277]="Select and destroy 1 magic card in the field. If the target of this card is face down, turn it face up. If the card is magic, destroy it but turn it face down.";
        todastexto[278]="Destroy all magic cards and traps on the field";
        todastexto[279]="Destroy all magic and trap cards on opponent's control";
        todastexto[281]="Sirviente de la Calavera +  Guerrero de Batalla";
        todastexto[292]="Select a face-up monster in the field; the monster's ATK Original is halved until the end of the turn.";
        todastexto[295]="Select an opponent's monster and switch to defensive position";
        todastexto[307]="Takuhee +  Temple of Skulls";
        todastexto[309]="Panda Bear Frantic +  Ryu-Kishin";
        todastexto[335]="Select a monster under the control of your opponent. This can not attack or change your battle position. Also decrease your ATK by 700 points. If the monster is destroyed destroy this card.";
        todastexto[364]="A monster equipped with this card increases your ATK AND DEF by 500 points. When this card is sent to the graveyard, return to the top of your deck.";
        todastexto[365]="Increase the ATK and DEF of this card by 300 points for each card in your hand";
        todastexto[366]="A monster equipped with this card increases its ATK AND DEF by 700 points. When this card is sent from the field to the graveyard, return to the top of your deck.";
        todastexto[368]="Black Dragon with Red Eyes + Meteor Dragon";
        todastexto[369]="When there are 3 '7' cards face up in your field, draw 3 cards from your deck then destroy all '7' cards. When this is sent from the field to the graveyard increases your life points by 700 points.";
        todastexto[371]="Each player must discard all of his hand and draw the same number of cards he had.";
        todastexto[372]="Double the ATK of all machine-type monsters face-up on your side of the field until the end of the turn. During the end of the turn, destroy the monsters affected by this effect.";
        todastexto[373]="If you control a 'Blue-Eyed White Dragon': destroy all monsters your opponent controls. 'Blue-eyed White Dragon' can not attack the turn you activate this card.";
        todastexto[374]="When this card is sent to the graveyard from your hand or deck by the effect of an opponent's card: Summon this special mode card.";
        todastexto[375]="When this card is sent to the graveyard from your hand or deck by the effect of an opponent's card: Summon this special mode card.";
        todastexto[376]="Increases the ATK of this Monster by 100 points for each monster in your graveyard.";
        todastexto[377]="Discard up to 3 monster cards from your hand to the graveyard.";
        todastexto[378]="When exactly 1 monster is destroyed in battle and sent to the Graveyard: Summon that Special Mode monster on the same side of the Field it was in, in the same battle position it had when it was destroyed.";
        todastexto[381]="Summoned Skull + Black Dragon with Red Eyes";
        todastexto[384]="While this card is in the Field: any player can Fusion-Summon a Fusion Monster without using 'Polimerization', but Fusion Material Monsters are exiled instead of being sent to the Graveyard.";
        todastexto[385]="This card gain 400 ATK and DEF for each card in to hand";
        todastexto[386]="Destroy all Field Magic cards on the field. Decrease the life points of each player by 500 points in your Standby Phase.";
        todastexto[387]="Activate 1 of these effects: 1_ Increase your life points by 1200 points 2_Decrease your opponent's life points by 800 points";
        todastexto[388]="Destroy all face-up type Fish monsters in the field";
        todastexto[389]="Destroy all face-up type Rock monsters in the field";
        todastexto[390]="Destroy all face-up type Insect monsters in the field";
        todastexto[391]="Destroy all face-up type Machine monsters in the field";
        todastexto[392]="Destroy all face-up type Fiend monsters in the field";
        todastexto[393]="Destroy all face-up type Warrior monsters in the field";
        todastexto[394]="Destroy all face-up type Spellcaster monsters in the field";
        todastexto[397]="Ground Attacker Bugroth + Sentinel of the Seas";
        todastexto[398]="This turn, you do not receive battle damage from your opponent's monsters. This turn, your monsters can not be destroyed in battle.";
        todastexto[399]="If you control 'Dark Magician': select 1 monster to control your opponent; Destroys that goal.";
        todastexto[400]="Increases the ATK of all Earth Monters by 500 points and descreases their DEF by 400 points";
        todastexto[401]="Increases the ATK of all Wind Monters by 500 points and descreases their DEF by 400 points";
        todastexto[402]="Increases the ATK of all Fire Monters by 500 points and descreases their DEF by 400 points";
        todastexto[403]="Increases the ATK of all Water Monters by 500 points and descreases their DEF by 400 points";
        todastexto[404]="Increases the ATK of all Light Monters by 500 points and descreases their DEF by 400 points";
        todastexto[405]="Increases the ATK of all Dark Monters by 500 points and descreases their DEF by 400 points";
        todastexto[406]="This card´s name is treated as 'Umi' . Reduce the level of all Water monters in both players´s hands and on the field by 1.All Water monters gain 200 ATK AND DEF";
        todastexto[408]="Select and control 1 opposing monters on the field until the end of your turn";
        todastexto[409]="Draw 3 cards then discard 2 cards";
        todastexto[422]="Lord of the Lamp + Invader from Another Dimension";
        todastexto[424]="Rhaimundos of the Red Sword + Fireyarou";
        todastexto[426]="The Snake Hair + Dragon Zombie";
        // This description involves a coin flip, 433 and 434 involve a die roll, and the numbers
        // scale with the roll. For example, a roll of 4 gives 400. None of this is computed here,
        // and the entry is only text.
        todastexto[431]="Once per turn: you can flip a coin and choose Cara or Cruz. If you succeed, destroy all the monsters that your opponent controls. If you fail, destroy as many monsters you control as possible and, if you do, you take damage equal to half the total ATK that those destroyed monsters had while they were face up in the Field";
        todastexto[432]="Time Wizard + Baby Dragón";
        todastexto[433]="Throw a six-sided die. Until the end of this turn, all the monsters you control at this moment win ATK / DEF equal to the result x 100";
        todastexto[434]="Throw a six-sided die. Until the end of this turn, all the monsters that your opponent controls at this moment lose ATK / DEF equal to the result x 100";
        todastexto[435]="This card is used in the Invocation of Ritual of 'Javelin Beetle' You must also offer monsters whose Total Level is 8 or more of your Field or your hand as Sacrifice.";
        todastexto[436]="This card can only be invoked with the Magic card of Ritual 'Pact with the Javelin Beetle'";
        todastexto[437]="This card is used in the Ritual Invocation of 'Black Chaos Wizard' You must also Sacrifice monsters in your hand or Field whose Total Levels are 8 or more.";
        // Escaped \" becomes a literal double quote in the returned text, while many other entries
        // quote names with single quotes. Either form is returned as written.
        todastexto[438]="You can invoke this card for Ritual with \"Black Magic Ritual\".";
        todastexto[439]="If there are monsters with the same name in the Field, increase the ATK and DEF of the monsters with the same name by 500 points";
        todastexto[440]="This card gains 500 ATK for each 'Lava Battleguard' you control";
        todastexto[441]="This card gains 500 ATK for each 'Swamp Battleguard' you control";
        todastexto[442]="This card gains 100 ATK and DEF for each Machine-Type monster on the field, except this card";
        todastexto[443]="This card gains 500 ATK for each other Machine-Type monster on the field";
        todastexto[444]="As long as this card remains face-up on the field, increase the ATK of all EARTH monsters by 500 points and decrease the ATK of all WIND monsters by 400 points";
        todastexto[445]="As long as this card remains face-up on the field, increase the ATK of all WIND monsters by 500 points and decrease the ATK of all EARTH monsters by 400 points";
        todastexto[446]="As long as this card remains face-up on the field, increase the ATK of all LIGHT monsters by 500 points and decrease the ATK of all DARK monsters by 400 points";
        todastexto[447]="As long as this card remains face-up on the field, increase the ATK of all DARK monsters by 500 points and decrease the ATK of all LIGHT monsters by 400 points";
        todastexto[448]="All FIRE monsters on the field gain 500 ATK. All WATER monsters on the field lose 400 ATK";
        todastexto[449]="As long as this card remains face-up on the field, increase the ATK of all WATER monsters by 500 points and decrease the ATK of all FIRE monsters by 400 points";
        todastexto[450]="Activate this card by targeting 1 monster in your Graveyard; Special Summon that target in Attack Position. When this card leaves the field, destroy that monster. When that monster is destroyed, destroy this card";
        todastexto[451]="FLIP: Target 1 Magic in your Graveyard; add that goal to your hand.";
        todastexto[452]="FLIP: Target 1 Trap in your Graveyard; add that goal to your hand.";
        todastexto[453]="This card can make a second attack during each Battle Phase.";
        todastexto[454]="When the ATK of a monster attacking this card is lower than the DEF of this card, destroy the attacking monster. The damage calculation is applied normally.";
        todastexto[455]="Great Koala + Des Kangaroo";
        todastexto[458]="Niwatori + Blue-Winged Crown";
        todastexto[459]="Equipped monster gains 800 ATK / DEF for each face-up monster you control.";
        todastexto[480]="Ocubeam + Mega Thunderball";
        todastexto[481]="Sonic Maid + Beautiful Headhuntress";
        todastexto[485]="You can discard this card; add up to 2 'Thunder Dragon' from your Deck to your hand.";
        todastexto[486]="Thunder Dragon  + Thunder Dragon";
        todastexto[488]="Destroy all monsters equipped with Equip Cards";
        todastexto[489]="When an opponent's monster declares an attack, negate the attack, then end the Battle Phase";
        // From here to 198 the texts depend on timing during a turn, such as the Battle Phase or
        // an opponent's attack. The array stores wording only, and no timing rule is enforced by
        // this class.
        todastexto[491]="This monster cannot be Normal Summoned or Set. This card can only be Special Summoned by offering \"Petit Moth\" as a Tribute on the 2nd of your turns after \"Petit Moth\" has been equipped with \"Cocoon of Evolution\"";
        todastexto[492]="This monster cannot be Normal Summoned or Set. This card can only be Special Summoned by Tributing \"Petit Moth\" on the 4th of your turns after \"Petit Moth\" has been equipped with \"Cocoon of Evolution\"";
        todastexto[493]="Cannot be Normal Summoned/Set. Must first be Special Summoned (from your hand) by Tributing 1 \"Petit Moth\" on your 6th turn or later after it was equipped with \"Cocoon of Evolution\".";
        todastexto[494]="You can target 1 \"Petit Moth\" you control; equip this card from your hand to that target. While equipped by this effect, the original ATK/DEF of that \"Petit Moth\" becomes the ATK/DEF of \"Cocoon of Evolution\"";
        todastexto[495]="Negate all Spell effects on the field. Once per turn, during the Standby Phase, you must pay 700 LP (this is not optional), or this card is destroyed";
        todastexto[496]="Negate all other Trap effects on the field";
        todastexto[497]="Activate 1 or both of these effects (simultaneously):1_When an opponent's monster declares an attack: Target the attacking monster; change that target to Defense Position.2_Target 1 face-up monster you control; equip this card to that target. It gains 500 ATK";
        todastexto[498]="Send 1 monster from your Deck to the GY";
        todastexto[499]="White dragon blue-eyed + White dragon blue-eyed + White dragon blue-eyed";
        todastexto[503]="Cannot be Normal Summoned/Set. Must first be Special Summoned (from your hand) by Tributing 1 \"Alpha The Magnet Warrior\", \"Beta The Magnet Warrior\", and \"Gamma The Magnet Warrior\" from your hand and/or field. You can Tribute this card, then target 1 \"Alpha The Magnet Warrior\", \"Beta The Magnet Warrior\", and \"Gamma The Magnet Warrior\" in your GraveYeard; Special Summon them.";
        todastexto[505]="Cannot be Normal Summoned/Set. Must first be Special Summoned with \"Elegant Egotist\"";
        todastexto[506]="If \"Harpie Lady\" is on the field: Special Summon 1 \"Harpie Lady\" or \"Harpie Lady Sisters\" from your hand or Deck.";
        todastexto[507]="Equip only to \"Harpie Lady\" or \"Harpie Lady Sisters\". It gains 500 ATK";
        todastexto[508]="This monster may attack your opponent's Life Points directly";
        todastexto[509]="This monster may attack your opponent's Life Points directly";
        todastexto[516]="If this card attacks, it is changed to Defense Position at the end of the Battle Phase, and its battle position cannot be changed until the End Phase of your next turn";
        todastexto[517]="If this card attacks, it is changed to Defense Position at the end of the Battle Phase, and its battle position cannot be changed until the End Phase of your next turn";
        todastexto[518]="This card can directly attack your opponent. If this card attacks, it is changed to Defense Position at the end of the Battle Phase. This card's Battle Position cannot be changed until the end of your next turn, except with a card effect";
        todastexto[519]="If either player equips an Equip Card(s) to this card: Destroy those Equip Cards";
        todastexto[521]="Discard 1 card, then target 1 monster on the field; destroy it";
        todastexto[522]="Target 1 Beast or Beast-Warrior monster; it gains ATK equal to its current DEF (until the End Phase), and if it does, it is destroyed during the End Phase";
        todastexto[523]="FLIP: Draw 1 card";
        todastexto[524]="A non Zombie-Type monster attacking \"Electric Lizard\" cannot attack on its following turn";
        todastexto[525]="When a monster(s) with 2000 or less ATK is Summoned: Target 1 of them; destroy all cards with that name in its controller's hand and Main Deck";
        todastexto[527]="Cannot be Normal Summoned/Set. Must first be Special Summoned (from your Deck) by Tributing \"Zoa\" equipped with \"Metalmorph\"";
        todastexto[528]="Cannot be Normal Summoned/Set. Must first be Special Summoned (from your Deck) by Tributing \"Red-Eyes B. Dragon\" equipped with \"Metalmorph\"";
        todastexto[529]="Target 1 face-up monster on the field; equip this card to that target. It gains 300 ATK/DEF. If it attacks, it gains ATK equal to half the ATK of the attack target, during damage calculation only";
        todastexto[530]="This card can be treated as 2 Tributes for the Tribute Summon of an EARTH monster";
        todastexto[531]="When Tribute Summoning a WIND monster, you can treat this 1 monster as 2 Tributes";
        todastexto[532]="This card can be treated as 2 Tributes for the Tribute Summon of a LIGHT monster";
        todastexto[533]="This card can be treated as 2 Tributes for the Tribute Summon of a DARK monster";
        todastexto[534]="This card can be treated as 2 Tributes for the Tribute Summon of a FIRE monster";
        todastexto[535]="When Tribute Summoning a WATER monster, you can treat this 1 monster as 2 Tributes";
        todastexto[536]="You can substitute this card for any 1 Fusion-Material Monster. When you do this, the other Fusion-Material Monster(s) must be the correct one(s)";
        todastexto[537]="This card can be used as a substitute for any 1 Fusion Material mentioned by name on the Fusion Monster Card, but the other material(s) must be correct";
        todastexto[538]="You can substitute this card for any 1 Fusion Material Monster. When you do this, the other Fusion Material Monster(s) must be the correct one(s)";
        todastexto[539]="You can substitute this card for any 1 Fusion Material Monster. When you do this, the other Fusion Material Monster(s) must be the correct one(s)";
        todastexto[540]="You can Ritual Summon this card with \"Oath of the Whale Fortress\"";
        todastexto[541]="This card is used to Ritual Summon \"Fortress Whale\". You must also Tribute monsters in your hand or field whose total Levels add up to 7 or more";
        todastexto[542]="You can Ritual Summon this card with \"Black Luster Ritual\"";
        todastexto[543]="This card is used for the Ritual Summon of \"Black Luster Soldier\". You must also Tribute monsters in your hand or field whose total Levels are 8 or more";
        todastexto[544]="This monster can only be Ritual Summoned with the Ritual Spell Card \"The Prayer of Novox\". You must also offer monsters whose total Level is 7 or more from your field or hand as a Tribute";
        todastexto[545]="This card is used for the Ritual Summon of \"Black Luster Soldier\". You must also Tribute monsters in your hand or field whose total Levels are 8 or more";
        todastexto[546]="You can Ritual Summon this card with \"Curse of the Masked Beast\"";
        todastexto[547]="This card is used for the Ritual Summon of \"The Masked Beast\". You must also Tribute monsters in your hand or field whose total Levels are 8 or more";
        todastexto[548]="This monster can only be Summoned by Ritual Summoning with the Ritual Spell Card \"Oath of the Garma Sword\". You must also offer monsters whose total Level is 7 or more from your field or hand as a Tribute";
        todastexto[549]="This card is used in the Ritual Summon of \"Garma Sword\". You must also offer monsters whose total Level is 7 or more from your field or hand as a Tribute";

        // Returns the element just written for position, or the default if position was not
        // listed. No copy is made, and the caller gets the same String object stored in the array.
        return todastexto[position];

    }
}
